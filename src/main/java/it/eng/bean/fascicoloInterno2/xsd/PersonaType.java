/*
 * Describes a person linked to the company by tax code, surname, name, role and birth date, all
 * held as strings. It sits in the persone array of PersoneRuoliType.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Persona (tabella persone).
 */
public class PersonaType implements java.io.Serializable {
    private String codiceFiscale;
    private String cognome;
    private String nome;
    /**
     * Each instance holds one role string, so a person with two roles appears as two PersonaType
     * entries unless both are packed into this string.
     */
    private String ruolo;
    private String dataNascita;

    public PersonaType() {
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRuolo() {
        return ruolo;
    }

    public void setRuolo(String ruolo) {
        this.ruolo = ruolo;
    }

    public String getDataNascita() {
        return dataNascita;
    }

    public void setDataNascita(String dataNascita) {
        this.dataNascita = dataNascita;
    }
}
