/*
 * Identifies one cadastral parcel by id, municipality, section, sheet, number and sub-unit, gives
 * its cadastral area, and links to the ConduzioneParticellaType that says how the company holds
 * it. It is an element of the particelle array of ConduzioniTerreniType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Particella catastale (tabella particelle) e la sua conduzione.
 */
public class ParticellaType implements java.io.Serializable {
    private java.math.BigInteger idParticella;
    private String comune;
    /**
     * Section, sheet, number and sub-unit are strings, so identifiers with letters or leading
     * zeros are kept as written.
     */
    private String sezione;
    private String foglio;
    private String particella;
    private String subalterno;
    /**
     * The cadastral area can differ from the supCondotta of the conduction, and no code here
     * compares the two.
     */
    private java.math.BigDecimal supCatastale;
    /**
     * Each parcel has a single conduction, not an array, and a null value means none was set.
     */
    private ConduzioneParticellaType conduzione;

    public ParticellaType() {
    }

    public java.math.BigInteger getIdParticella() {
        return idParticella;
    }

    public void setIdParticella(java.math.BigInteger idParticella) {
        this.idParticella = idParticella;
    }

    public String getComune() {
        return comune;
    }

    public void setComune(String comune) {
        this.comune = comune;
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

    public java.math.BigDecimal getSupCatastale() {
        return supCatastale;
    }

    public void setSupCatastale(java.math.BigDecimal supCatastale) {
        this.supCatastale = supCatastale;
    }

    public ConduzioneParticellaType getConduzione() {
        return conduzione;
    }

    public void setConduzione(ConduzioneParticellaType conduzione) {
        this.conduzione = conduzione;
    }
}
