/*
 * Sits in ISWSPossesso.macrousi and holds its own ISWSUtilizzo entries. Axis's bean deserializer
 * fills it through the setters, so property names must match the XML element names.
 */
package it.eng.fs.stub;

/**
 * Macrouso di un possesso con i suoi utilizzi.
 */
public class ISWSMacrouso implements java.io.Serializable {
    private String codMacrouso;
    private String descMacrouso;
    /**
     * A BigDecimal keeps the surface value and its scale exactly as received, with no
     * floating-point rounding.
     */
    private java.math.BigDecimal supMacrouso;
    /**
     * Stays null if the response carries no utilizzi element.
     */
    private ISWSUtilizzo[] utilizzi;

    public ISWSMacrouso() {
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

    public ISWSUtilizzo[] getUtilizzi() {
        return utilizzi;
    }

    public void setUtilizzi(ISWSUtilizzo[] utilizzi) {
        this.utilizzi = utilizzi;
    }
}
