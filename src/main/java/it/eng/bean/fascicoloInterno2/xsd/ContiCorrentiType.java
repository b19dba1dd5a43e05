package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Conti correnti: sezione del fascicolo che il programma non legge.
 */
public class ContiCorrentiType implements java.io.Serializable {
    public ContiCorrentiType() {
    }
}
