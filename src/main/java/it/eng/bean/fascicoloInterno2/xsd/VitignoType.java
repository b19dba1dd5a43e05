/*
 * Describes one additional grape variety of a vineyard unit by code, description and share. It
 * sits in the altriVitigni array of UnitaVitataType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Altro vitigno di un'unita' vitata (tabella vitigni).
 */
public class VitignoType implements java.io.Serializable {
    private String codVitigno;
    private String descVitigno;
    /**
     * The share is a BigDecimal, so 33.33 is held exactly; no range such as 0 to 100 is enforced
     * here.
     */
    private java.math.BigDecimal percentuale;

    public VitignoType() {
    }

    public String getCodVitigno() {
        return codVitigno;
    }

    public void setCodVitigno(String codVitigno) {
        this.codVitigno = codVitigno;
    }

    public String getDescVitigno() {
        return descVitigno;
    }

    public void setDescVitigno(String descVitigno) {
        this.descVitigno = descVitigno;
    }

    public java.math.BigDecimal getPercentuale() {
        return percentuale;
    }

    public void setPercentuale(java.math.BigDecimal percentuale) {
        this.percentuale = percentuale;
    }
}
