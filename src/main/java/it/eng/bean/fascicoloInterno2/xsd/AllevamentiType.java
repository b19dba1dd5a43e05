/*
 * Holds a company's livestock units as an array with a separate Integer count. An empty array, a
 * null array and a null count are all kept as given, so a reader must handle each case.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Allevamenti dell'azienda.
 */
public class AllevamentiType implements java.io.Serializable {
    private AllevamentoType[] allevamento;
    private Integer allevamentoLength;

    public AllevamentiType() {
    }

    public AllevamentoType[] getAllevamento() {
        return allevamento;
    }

    public void setAllevamento(AllevamentoType[] allevamento) {
        this.allevamento = allevamento;
    }

    public Integer getAllevamentoLength() {
        return allevamentoLength;
    }

    public void setAllevamentoLength(Integer allevamentoLength) {
        this.allevamentoLength = allevamentoLength;
    }
}
