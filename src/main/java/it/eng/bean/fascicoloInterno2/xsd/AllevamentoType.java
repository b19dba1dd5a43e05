/*
 * Describes one livestock unit by code and species and links it to its per-category counts,
 * forming the chain AllevamentiType, AllevamentoType, ConsistenzeType, ConsistenzaType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Allevamento e le sue consistenze.
 */
public class AllevamentoType implements java.io.Serializable {
    private String codiceAllevamento;
    private String specie;
    /**
     * Null until setConsistenze is called, so walking down to the per-category counts needs a null
     * check here.
     */
    private ConsistenzeType consistenze;

    public AllevamentoType() {
    }

    public String getCodiceAllevamento() {
        return codiceAllevamento;
    }

    public void setCodiceAllevamento(String codiceAllevamento) {
        this.codiceAllevamento = codiceAllevamento;
    }

    public String getSpecie() {
        return specie;
    }

    public void setSpecie(String specie) {
        this.specie = specie;
    }

    public ConsistenzeType getConsistenze() {
        return consistenze;
    }

    public void setConsistenze(ConsistenzeType consistenze) {
        this.consistenze = consistenze;
    }
}
