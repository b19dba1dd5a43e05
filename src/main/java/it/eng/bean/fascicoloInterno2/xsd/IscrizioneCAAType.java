package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Iscrizione al CAA: sezione del fascicolo che il programma non legge.
 */
public class IscrizioneCAAType implements java.io.Serializable {
    public IscrizioneCAAType() {
    }
}
