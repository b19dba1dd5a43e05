/*
 * Holds the per-category counts of one livestock unit as an array plus a separate Integer count.
 * Summing all heads means walking the array and adding each non-null numeroCapi with
 * BigInteger.add.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Consistenze di un allevamento.
 */
public class ConsistenzeType implements java.io.Serializable {
    private ConsistenzaType[] consistenza;
    private Integer consistenzaLength;

    public ConsistenzeType() {
    }

    public ConsistenzaType[] getConsistenza() {
        return consistenza;
    }

    public void setConsistenza(ConsistenzaType[] consistenza) {
        this.consistenza = consistenza;
    }

    public Integer getConsistenzaLength() {
        return consistenzaLength;
    }

    public void setConsistenzaLength(Integer consistenzaLength) {
        this.consistenzaLength = consistenzaLength;
    }
}
