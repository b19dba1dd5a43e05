/*
 * Holds an address as four strings: street, postal code, municipality and province.
 * DatiAziendaType uses it as the registered office.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Indirizzo.
 */
public class IndirizzoType implements java.io.Serializable {
    private String indirizzo;
    /**
     * The postal code is a string, so a code with a leading zero such as 00100 keeps all five
     * digits.
     */
    private String cap;
    private String comune;
    private String provincia;

    public IndirizzoType() {
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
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
