/*
 * Describes how a company holds one parcel: the company and parcel ids, the title, the area held,
 * start and end dates, plus five child arrays for contracts, zones, owners, land uses and vineyard
 * units. Each array has its own Integer count field, set separately, so every array and count pair
 * are independent values. ParticellaType reaches this object through getConduzione, and
 * idParticella here repeats the parcel id, which no code here keeps equal to the parent's.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Conduzione di una particella (tabella conduzioni) con contratti, zone, proprietari, macrousi e unita' vitate.
 */
public class ConduzioneParticellaType implements java.io.Serializable {
    /**
     * BigInteger ids have no size limit, so values beyond long range are held exactly; converting
     * with longValue() would silently keep only the low 64 bits.
     */
    private java.math.BigInteger idAzienda;
    private java.math.BigInteger idParticella;
    private String titoloConduzione;
    /**
     * BigDecimal keeps the scale it was built with, so 1.50 and 1.5 hold the same area but
     * equals() treats them as different, while compareTo() returns 0 for them.
     */
    private java.math.BigDecimal supCondotta;
    /**
     * Dates are plain strings with no format check; sorting them as strings matches calendar order
     * only if every value uses the same year-first layout.
     */
    private String dataInizio;
    private String dataFine;
    private ContrattoType[] contratti;
    /**
     * Count and array are stored apart: after setContratti with three contracts and
     * setContrattiLength(2), getContrattiLength() returns 2 while getContratti().length is 3.
     */
    private Integer contrattiLength;
    private ZonaType[] zone;
    private Integer zoneLength;
    private ProprietarioType[] proprietari;
    private Integer proprietariLength;
    private MacrousoType[] macrousi;
    private Integer macrousiLength;
    private UnitaVitataType[] unitaVitate;
    private Integer unitaVitateLength;

    public ConduzioneParticellaType() {
    }

    public java.math.BigInteger getIdAzienda() {
        return idAzienda;
    }

    public void setIdAzienda(java.math.BigInteger idAzienda) {
        this.idAzienda = idAzienda;
    }

    public java.math.BigInteger getIdParticella() {
        return idParticella;
    }

    public void setIdParticella(java.math.BigInteger idParticella) {
        this.idParticella = idParticella;
    }

    public String getTitoloConduzione() {
        return titoloConduzione;
    }

    public void setTitoloConduzione(String titoloConduzione) {
        this.titoloConduzione = titoloConduzione;
    }

    public java.math.BigDecimal getSupCondotta() {
        return supCondotta;
    }

    public void setSupCondotta(java.math.BigDecimal supCondotta) {
        this.supCondotta = supCondotta;
    }

    public String getDataInizio() {
        return dataInizio;
    }

    public void setDataInizio(String dataInizio) {
        this.dataInizio = dataInizio;
    }

    public String getDataFine() {
        return dataFine;
    }

    public void setDataFine(String dataFine) {
        this.dataFine = dataFine;
    }

    public ContrattoType[] getContratti() {
        return contratti;
    }

    public void setContratti(ContrattoType[] contratti) {
        this.contratti = contratti;
    }

    public Integer getContrattiLength() {
        return contrattiLength;
    }

    public void setContrattiLength(Integer contrattiLength) {
        this.contrattiLength = contrattiLength;
    }

    public ZonaType[] getZone() {
        return zone;
    }

    public void setZone(ZonaType[] zone) {
        this.zone = zone;
    }

    public Integer getZoneLength() {
        return zoneLength;
    }

    public void setZoneLength(Integer zoneLength) {
        this.zoneLength = zoneLength;
    }

    public ProprietarioType[] getProprietari() {
        return proprietari;
    }

    public void setProprietari(ProprietarioType[] proprietari) {
        this.proprietari = proprietari;
    }

    public Integer getProprietariLength() {
        return proprietariLength;
    }

    public void setProprietariLength(Integer proprietariLength) {
        this.proprietariLength = proprietariLength;
    }

    public MacrousoType[] getMacrousi() {
        return macrousi;
    }

    public void setMacrousi(MacrousoType[] macrousi) {
        this.macrousi = macrousi;
    }

    public Integer getMacrousiLength() {
        return macrousiLength;
    }

    public void setMacrousiLength(Integer macrousiLength) {
        this.macrousiLength = macrousiLength;
    }

    public UnitaVitataType[] getUnitaVitate() {
        return unitaVitate;
    }

    public void setUnitaVitate(UnitaVitataType[] unitaVitate) {
        this.unitaVitate = unitaVitate;
    }

    public Integer getUnitaVitateLength() {
        return unitaVitateLength;
    }

    public void setUnitaVitateLength(Integer unitaVitateLength) {
        this.unitaVitateLength = unitaVitateLength;
    }
}
