/*
 * Keeps an array of CodiceType entries and a separate Integer count. The array is stored by
 * reference as given, so changing it after setCodice also changes what getCodice returns.
 */
package it.eng.bean.codici.xsd;

/**
 * Elenco delle codifiche.
 */
public class ListaCodiciType implements java.io.Serializable {
    private CodiceType[] codice;
    private Integer codiceLength;

    public ListaCodiciType() {
    }

    public CodiceType[] getCodice() {
        return codice;
    }

    public void setCodice(CodiceType[] codice) {
        this.codice = codice;
    }

    public Integer getCodiceLength() {
        return codiceLength;
    }

    public void setCodiceLength(Integer codiceLength) {
        this.codiceLength = codiceLength;
    }
}
