/*
 * Outcome type used by FascicoloInternoSiarResponse. It has the same two string fields as the
 * other outcome classes but is a separate type, so no instance can stand in for another.
 */
package it.eng.bean.fascicoloInterno2.xsd;

/**
 * Esito della richiesta: codice ("000" se corretta) e messaggio.
 */
public class MessaggioRispostaType implements java.io.Serializable {
    private String cod;
    private String messaggio;

    public MessaggioRispostaType() {
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getMessaggio() {
        return messaggio;
    }

    public void setMessaggio(String messaggio) {
        this.messaggio = messaggio;
    }
}
