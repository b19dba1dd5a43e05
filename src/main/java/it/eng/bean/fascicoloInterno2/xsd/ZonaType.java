/*
 * Describes one zone a parcel falls in by code, description and area. It sits in the zone array of
 * ConduzioneParticellaType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Zona della particella (tabella zone).
 */
public class ZonaType implements java.io.Serializable {
    private String codiceZona;
    private String descrizioneZona;
    /**
     * The area is a BigDecimal with its own scale, so compare areas with compareTo(), since
     * equals() also compares scale.
     */
    private java.math.BigDecimal superficie;

    public ZonaType() {
    }

    public String getCodiceZona() {
        return codiceZona;
    }

    public void setCodiceZona(String codiceZona) {
        this.codiceZona = codiceZona;
    }

    public String getDescrizioneZona() {
        return descrizioneZona;
    }

    public void setDescrizioneZona(String descrizioneZona) {
        this.descrizioneZona = descrizioneZona;
    }

    public java.math.BigDecimal getSuperficie() {
        return superficie;
    }

    public void setSuperficie(java.math.BigDecimal superficie) {
        this.superficie = superficie;
    }
}
