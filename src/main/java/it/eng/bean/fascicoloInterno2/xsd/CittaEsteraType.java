/*
 * Holds a foreign city and its country as two free strings. It is referenced from DatiAziendaType
 * alongside the IndirizzoType address.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Citta' estera.
 */
public class CittaEsteraType implements java.io.Serializable {
    private String citta;
    private String stato;

    public CittaEsteraType() {
    }

    public String getCitta() {
        return citta;
    }

    public void setCitta(String citta) {
        this.citta = citta;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String stato) {
        this.stato = stato;
    }
}
