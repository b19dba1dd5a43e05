/*
 * Serializable bean with two String properties, cuaa and denominazione, each read and written
 * through its own getter and setter; both stay null until set.
 */
package it.eng.fs.stub;

/**
 * Azienda del piano colturale.
 */
public class ISWSAzienda implements java.io.Serializable {
    private String cuaa;
    private String denominazione;

    public ISWSAzienda() {
    }

    public String getCuaa() {
        return cuaa;
    }

    public void setCuaa(String cuaa) {
        this.cuaa = cuaa;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String denominazione) {
        this.denominazione = denominazione;
    }
}
