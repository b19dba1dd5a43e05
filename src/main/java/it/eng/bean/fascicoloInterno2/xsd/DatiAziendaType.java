/*
 * Carries a company's master data: id, CUAA, name, VAT number, legal form and activity start, plus
 * three nested objects for the registered address, a foreign city and contacts. It is the
 * datiAnagrafici part of FascicoloInternoSiarResponse. All fields are independent and stay null
 * until set.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Dati anagrafici dell'azienda (tabella azienda).
 */
public class DatiAziendaType implements java.io.Serializable {
    /**
     * The id is a BigInteger, so match it against the idAzienda of ConduzioneParticellaType with
     * equals(), not ==.
     */
    private java.math.BigInteger idAzienda;
    private String cuaa;
    private String ragioneSociale;
    /**
     * Kept as a string, so leading zeros in the number survive, which a numeric type would drop.
     */
    private String partitaIva;
    private String formaGiuridica;
    private String dataInizioAttivita;
    /**
     * A domestic address and a foreign city can both be set at once. Nothing here makes them
     * exclusive, so a reader decides which one applies.
     */
    private IndirizzoType sedeLegale;
    private CittaEsteraType cittaEsteraLegale;
    private ContattiType contatti;

    public DatiAziendaType() {
    }

    public java.math.BigInteger getIdAzienda() {
        return idAzienda;
    }

    public void setIdAzienda(java.math.BigInteger idAzienda) {
        this.idAzienda = idAzienda;
    }

    public String getCuaa() {
        return cuaa;
    }

    public void setCuaa(String cuaa) {
        this.cuaa = cuaa;
    }

    public String getRagioneSociale() {
        return ragioneSociale;
    }

    public void setRagioneSociale(String ragioneSociale) {
        this.ragioneSociale = ragioneSociale;
    }

    public String getPartitaIva() {
        return partitaIva;
    }

    public void setPartitaIva(String partitaIva) {
        this.partitaIva = partitaIva;
    }

    public String getFormaGiuridica() {
        return formaGiuridica;
    }

    public void setFormaGiuridica(String formaGiuridica) {
        this.formaGiuridica = formaGiuridica;
    }

    public String getDataInizioAttivita() {
        return dataInizioAttivita;
    }

    public void setDataInizioAttivita(String dataInizioAttivita) {
        this.dataInizioAttivita = dataInizioAttivita;
    }

    public IndirizzoType getSedeLegale() {
        return sedeLegale;
    }

    public void setSedeLegale(IndirizzoType sedeLegale) {
        this.sedeLegale = sedeLegale;
    }

    public CittaEsteraType getCittaEsteraLegale() {
        return cittaEsteraLegale;
    }

    public void setCittaEsteraLegale(CittaEsteraType cittaEsteraLegale) {
        this.cittaEsteraLegale = cittaEsteraLegale;
    }

    public ContattiType getContatti() {
        return contatti;
    }

    public void setContatti(ContattiType contatti) {
        this.contatti = contatti;
    }
}
