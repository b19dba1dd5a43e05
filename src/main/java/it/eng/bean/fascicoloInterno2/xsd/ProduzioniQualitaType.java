package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Produzioni di qualita': sezione del fascicolo che il programma non legge.
 */
public class ProduzioniQualitaType implements java.io.Serializable {
    public ProduzioniQualitaType() {
    }
}
