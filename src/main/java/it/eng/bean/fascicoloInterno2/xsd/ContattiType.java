/*
 * Holds a phone number and an email address as free strings with no format check; DatiAziendaType
 * reaches it through getContatti.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Recapiti.
 */
public class ContattiType implements java.io.Serializable {
    private String telefono;
    private String email;

    public ContattiType() {
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
