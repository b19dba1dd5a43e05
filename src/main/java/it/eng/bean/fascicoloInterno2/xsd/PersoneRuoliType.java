/*
 * Holds the people linked to the company as an array of PersonaType with a separate Integer count.
 * The setter stores the caller's array reference, so later changes to that array show through
 * getPersone.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Persone con un ruolo nell'azienda.
 */
public class PersoneRuoliType implements java.io.Serializable {
    private PersonaType[] persone;
    private Integer personeLength;

    public PersoneRuoliType() {
    }

    public PersonaType[] getPersone() {
        return persone;
    }

    public void setPersone(PersonaType[] persone) {
        this.persone = persone;
    }

    public Integer getPersoneLength() {
        return personeLength;
    }

    public void setPersoneLength(Integer personeLength) {
        this.personeLength = personeLength;
    }
}
