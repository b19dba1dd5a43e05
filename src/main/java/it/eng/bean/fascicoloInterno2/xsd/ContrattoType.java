/*
 * Describes one contract behind a parcel's conduction with a number, a type and start and end
 * dates, all strings. It is held in the contratti array of ConduzioneParticellaType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Contratto di conduzione (tabella contratti).
 */
public class ContrattoType implements java.io.Serializable {
    private String numeroContratto;
    private String tipoContratto;
    /**
     * Dates stay raw strings, so a null end date and an empty one are different values, and no
     * interval check is done here.
     */
    private String dataInizio;
    private String dataFine;

    public ContrattoType() {
    }

    public String getNumeroContratto() {
        return numeroContratto;
    }

    public void setNumeroContratto(String numeroContratto) {
        this.numeroContratto = numeroContratto;
    }

    public String getTipoContratto() {
        return tipoContratto;
    }

    public void setTipoContratto(String tipoContratto) {
        this.tipoContratto = tipoContratto;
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
}
