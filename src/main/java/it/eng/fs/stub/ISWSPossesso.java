package it.eng.fs.stub;

/**
 * Particella posseduta con i suoi macrousi.
 */
public class ISWSPossesso implements java.io.Serializable {
    /**
     * The location fields are all Strings, so codes with leading zeros, such as "001", keep them.
     */
    private String siglaProvincia;
    private String codProv;
    private String codCom;
    private String descComune;
    private String sezione;
    private String foglio;
    private String particella;
    private String subalterno;
    /**
     * The three surfaces are BigDecimal, keeping the decimal digits exactly as sent.
     */
    private java.math.BigDecimal supDisponibile;
    private java.math.BigDecimal supPossesso;
    private java.math.BigDecimal supCatastale;
    /**
     * Stays null until Axis finds this element.
     */
    private ISWSMacrouso[] macrousi;

    public ISWSPossesso() {
    }

    public String getSiglaProvincia() {
        return siglaProvincia;
    }

    public void setSiglaProvincia(String siglaProvincia) {
        this.siglaProvincia = siglaProvincia;
    }

    public String getCodProv() {
        return codProv;
    }

    public void setCodProv(String codProv) {
        this.codProv = codProv;
    }

    public String getCodCom() {
        return codCom;
    }

    public void setCodCom(String codCom) {
        this.codCom = codCom;
    }

    public String getDescComune() {
        return descComune;
    }

    public void setDescComune(String descComune) {
        this.descComune = descComune;
    }

    public String getSezione() {
        return sezione;
    }

    public void setSezione(String sezione) {
        this.sezione = sezione;
    }

    public String getFoglio() {
        return foglio;
    }

    public void setFoglio(String foglio) {
        this.foglio = foglio;
    }

    public String getParticella() {
        return particella;
    }

    public void setParticella(String particella) {
        this.particella = particella;
    }

    public String getSubalterno() {
        return subalterno;
    }

    public void setSubalterno(String subalterno) {
        this.subalterno = subalterno;
    }

    public java.math.BigDecimal getSupDisponibile() {
        return supDisponibile;
    }

    public void setSupDisponibile(java.math.BigDecimal supDisponibile) {
        this.supDisponibile = supDisponibile;
    }

    public java.math.BigDecimal getSupPossesso() {
        return supPossesso;
    }

    public void setSupPossesso(java.math.BigDecimal supPossesso) {
        this.supPossesso = supPossesso;
    }

    public java.math.BigDecimal getSupCatastale() {
        return supCatastale;
    }

    public void setSupCatastale(java.math.BigDecimal supCatastale) {
        this.supCatastale = supCatastale;
    }

    public ISWSMacrouso[] getMacrousi() {
        return macrousi;
    }

    public void setMacrousi(ISWSMacrouso[] macrousi) {
        this.macrousi = macrousi;
    }
}
