package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Responsabile fitosanitario: sezione del fascicolo che il programma non legge.
 */
public class ResponsabileFitoType implements java.io.Serializable {
    public ResponsabileFitoType() {
    }
}
