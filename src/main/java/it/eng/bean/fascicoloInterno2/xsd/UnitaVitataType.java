/*
 * Describes one vineyard unit by a numeric id, its main grape variety, area and planting year, and
 * holds two child arrays: other varieties with their percentages, and suitability entries. It is
 * an element of the unitaVitate array of ConduzioneParticellaType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Unita' vitata (tabella unita_vitate) con altri vitigni e idoneita'.
 */
public class UnitaVitataType implements java.io.Serializable {
    /**
     * The id is a BigInteger, so compare it with equals() rather than ==.
     */
    private java.math.BigInteger unar;
    private String vitigno;
    private java.math.BigDecimal supVitata;
    private String annoImpianto;
    /**
     * The main vitigno is a separate string field. Each of the other varieties here carries a
     * percentuale, and no code here checks that those percentages add up to any total.
     */
    private VitignoType[] altriVitigni;
    private Integer altriVitigniLength;
    private IscrizioneType[] idoneita;
    /**
     * Like altriVitigniLength, this count is set on its own and may differ from idoneita.length.
     */
    private Integer idoneitaLength;

    public UnitaVitataType() {
    }

    public java.math.BigInteger getUnar() {
        return unar;
    }

    public void setUnar(java.math.BigInteger unar) {
        this.unar = unar;
    }

    public String getVitigno() {
        return vitigno;
    }

    public void setVitigno(String vitigno) {
        this.vitigno = vitigno;
    }

    public java.math.BigDecimal getSupVitata() {
        return supVitata;
    }

    public void setSupVitata(java.math.BigDecimal supVitata) {
        this.supVitata = supVitata;
    }

    public String getAnnoImpianto() {
        return annoImpianto;
    }

    public void setAnnoImpianto(String annoImpianto) {
        this.annoImpianto = annoImpianto;
    }

    public VitignoType[] getAltriVitigni() {
        return altriVitigni;
    }

    public void setAltriVitigni(VitignoType[] altriVitigni) {
        this.altriVitigni = altriVitigni;
    }

    public Integer getAltriVitigniLength() {
        return altriVitigniLength;
    }

    public void setAltriVitigniLength(Integer altriVitigniLength) {
        this.altriVitigniLength = altriVitigniLength;
    }

    public IscrizioneType[] getIdoneita() {
        return idoneita;
    }

    public void setIdoneita(IscrizioneType[] idoneita) {
        this.idoneita = idoneita;
    }

    public Integer getIdoneitaLength() {
        return idoneitaLength;
    }

    public void setIdoneitaLength(Integer idoneitaLength) {
        this.idoneitaLength = idoneitaLength;
    }
}
