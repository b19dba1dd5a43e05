/*
 * Records one suitability entry of a vineyard unit: a code, its description and a year, all
 * strings. It is held in the idoneita array of UnitaVitataType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Idoneita' di un'unita' vitata (tabella iscrizioni_uuvv).
 */
public class IscrizioneType implements java.io.Serializable {
    private String codIdoneita;
    private String descIdoneita;
    /**
     * The year is a string, so 2015 and 02015 are different values here, and no range check is
     * made.
     */
    private String annoIscrizione;

    public IscrizioneType() {
    }

    public String getCodIdoneita() {
        return codIdoneita;
    }

    public void setCodIdoneita(String codIdoneita) {
        this.codIdoneita = codIdoneita;
    }

    public String getDescIdoneita() {
        return descIdoneita;
    }

    public void setDescIdoneita(String descIdoneita) {
        this.descIdoneita = descIdoneita;
    }

    public String getAnnoIscrizione() {
        return annoIscrizione;
    }

    public void setAnnoIscrizione(String annoIscrizione) {
        this.annoIscrizione = annoIscrizione;
    }
}
