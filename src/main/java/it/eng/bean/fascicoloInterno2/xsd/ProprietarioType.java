/*
 * Names one owner of a parcel by tax code and name together with a share. It sits in the
 * proprietari array of ConduzioneParticellaType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Proprietario della particella (tabella proprietari).
 */
public class ProprietarioType implements java.io.Serializable {
    private String codiceFiscale;
    private String denominazione;
    /**
     * The share is text, so a value like 1/2 must be parsed by the caller before any sum.
     */
    private String quota;

    public ProprietarioType() {
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String denominazione) {
        this.denominazione = denominazione;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }
}
