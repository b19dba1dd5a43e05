/*
 * Pairs a category label with a head count held as BigInteger, so counts of any size are exact and
 * a null count is distinct from zero.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Consistenza per categoria.
 */
public class ConsistenzaType implements java.io.Serializable {
    private String categoria;
    private java.math.BigInteger numeroCapi;

    public ConsistenzaType() {
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public java.math.BigInteger getNumeroCapi() {
        return numeroCapi;
    }

    public void setNumeroCapi(java.math.BigInteger numeroCapi) {
        this.numeroCapi = numeroCapi;
    }
}
