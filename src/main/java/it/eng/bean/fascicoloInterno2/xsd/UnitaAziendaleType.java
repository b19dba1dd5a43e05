/*
 * Describes one business unit of the company by type, street, municipality and province, all plain
 * strings. Unlike IndirizzoType it has no postal code field.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Unita' aziendale (tabella unita).
 */
public class UnitaAziendaleType implements java.io.Serializable {
    /**
     * The type is a free string, and no fixed set of values is checked here.
     */
    private String tipoUnita;
    private String indirizzo;
    private String comune;
    private String provincia;

    public UnitaAziendaleType() {
    }

    public String getTipoUnita() {
        return tipoUnita;
    }

    public void setTipoUnita(String tipoUnita) {
        this.tipoUnita = tipoUnita;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public String getComune() {
        return comune;
    }

    public void setComune(String comune) {
        this.comune = comune;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }
}
