package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Stato dell'azienda: sezione del fascicolo che il programma non legge.
 */
public class StatoAziendaType implements java.io.Serializable {
    public StatoAziendaType() {
    }
}
