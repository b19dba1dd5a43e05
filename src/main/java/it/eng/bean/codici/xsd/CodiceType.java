/*
 * Describes one coded entry with two free attributes, a code, a description and a validity window.
 * All six fields are strings that stay null until set, and the class adds no logic beyond get and
 * set.
 */
package it.eng.bean.codici.xsd;

/**
 * Codifica (tabella C_CODICI).
 */
public class CodiceType implements java.io.Serializable {
    private String attr1;
    private String attr2;
    private String cod;
    private String descrizione;
    /**
     * Start and end dates are kept as raw strings, so no format is checked and comparing them is
     * up to the caller.
     */
    private String dtInizio;
    private String dtFine;

    public CodiceType() {
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getDtInizio() {
        return dtInizio;
    }

    public void setDtInizio(String dtInizio) {
        this.dtInizio = dtInizio;
    }

    public String getDtFine() {
        return dtFine;
    }

    public void setDtFine(String dtFine) {
        this.dtFine = dtFine;
    }
}
