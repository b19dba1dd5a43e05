package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Dati di nascita: sezione del fascicolo che il programma non legge.
 */
public class DatiNascitaType implements java.io.Serializable {
    public DatiNascitaType() {
    }
}
