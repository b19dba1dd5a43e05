package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Referente aziendale: sezione del fascicolo che il programma non legge.
 */
public class ReferenteAziendaleType implements java.io.Serializable {
    public ReferenteAziendaleType() {
    }
}
