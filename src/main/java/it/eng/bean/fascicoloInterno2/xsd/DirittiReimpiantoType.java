package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Diritti di reimpianto: sezione del fascicolo che il programma non legge.
 */
public class DirittiReimpiantoType implements java.io.Serializable {
    public DirittiReimpiantoType() {
    }
}
