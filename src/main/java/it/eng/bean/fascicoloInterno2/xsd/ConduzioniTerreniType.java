/*
 * Holds the parcels a company works as an array of ParticellaType, each of which carries its own
 * conduction record. The count beside the array is a separate Integer set by its own setter.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Terreni condotti.
 */
public class ConduzioniTerreniType implements java.io.Serializable {
    private ParticellaType[] particelle;
    private Integer particelleLength;

    public ConduzioniTerreniType() {
    }

    public ParticellaType[] getParticelle() {
        return particelle;
    }

    public void setParticelle(ParticellaType[] particelle) {
        this.particelle = particelle;
    }

    public Integer getParticelleLength() {
        return particelleLength;
    }

    public void setParticelleLength(Integer particelleLength) {
        this.particelleLength = particelleLength;
    }
}
