/*
 * Describes one land use on a parcel with a code, a description and an area. It is held in the
 * macrousi array of ConduzioneParticellaType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Macrouso della particella (tabella macrousi).
 */
public class MacrousoType implements java.io.Serializable {
    private String codMacrouso;
    private String descMacrouso;
    /**
     * The area is a BigDecimal, so adding 0.1 and 0.2 gives exactly 0.3, which a double would not.
     */
    private java.math.BigDecimal supMacrouso;

    public MacrousoType() {
    }

    public String getCodMacrouso() {
        return codMacrouso;
    }

    public void setCodMacrouso(String codMacrouso) {
        this.codMacrouso = codMacrouso;
    }

    public String getDescMacrouso() {
        return descMacrouso;
    }

    public void setDescMacrouso(String descMacrouso) {
        this.descMacrouso = descMacrouso;
    }

    public java.math.BigDecimal getSupMacrouso() {
        return supMacrouso;
    }

    public void setSupMacrouso(java.math.BigDecimal supMacrouso) {
        this.supMacrouso = supMacrouso;
    }
}
