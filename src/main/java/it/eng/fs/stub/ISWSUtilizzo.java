package it.eng.fs.stub;

/**
 * Utilizzo (coltura e varieta') di un macrouso.
 */
public class ISWSUtilizzo implements java.io.Serializable {
    private String codColtura;
    private String descColtura;
    /**
     * A BigDecimal, so the decimal value keeps the digits it was sent with.
     */
    private java.math.BigDecimal supUtilizzo;
    private String codVarieta;
    private String descVarieta;

    public ISWSUtilizzo() {
    }

    public String getCodColtura() {
        return codColtura;
    }

    public void setCodColtura(String codColtura) {
        this.codColtura = codColtura;
    }

    public String getDescColtura() {
        return descColtura;
    }

    public void setDescColtura(String descColtura) {
        this.descColtura = descColtura;
    }

    public java.math.BigDecimal getSupUtilizzo() {
        return supUtilizzo;
    }

    public void setSupUtilizzo(java.math.BigDecimal supUtilizzo) {
        this.supUtilizzo = supUtilizzo;
    }

    public String getCodVarieta() {
        return codVarieta;
    }

    public void setCodVarieta(String codVarieta) {
        this.codVarieta = codVarieta;
    }

    public String getDescVarieta() {
        return descVarieta;
    }

    public void setDescVarieta(String descVarieta) {
        this.descVarieta = descVarieta;
    }
}
