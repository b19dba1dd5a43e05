/*
 * Wraps one outcome message and one list of code entries for the code lookup reply. Either field
 * stays null if its setter was never called, so readers should test both.
 */
package it.eng.bean.codici.xsd;

/**
 * Risposta di getCodici.
 */
public class CodiciResponse implements java.io.Serializable {
    private MessaggioRispostaType messaggioRisposta;
    private ListaCodiciType listaCodici;

    public CodiciResponse() {
    }

    public MessaggioRispostaType getMessaggioRisposta() {
        return messaggioRisposta;
    }

    public void setMessaggioRisposta(MessaggioRispostaType messaggioRisposta) {
        this.messaggioRisposta = messaggioRisposta;
    }

    public ListaCodiciType getListaCodici() {
        return listaCodici;
    }

    public void setListaCodici(ListaCodiciType listaCodici) {
        this.listaCodici = listaCodici;
    }
}
