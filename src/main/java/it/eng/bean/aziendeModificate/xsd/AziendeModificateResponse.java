/*
 * Pairs an outcome message with a list of company codes. Both fields start null and are filled
 * only through the setters, so a reader must check each one for null before use.
 */
package it.eng.bean.aziendeModificate.xsd;

/**
 * Risposta di getAziendeModificate.
 */
public class AziendeModificateResponse implements java.io.Serializable {
    private MessaggioRispostaType messaggioRisposta;
    private ListaAziendeType listaAziende;

    public AziendeModificateResponse() {
    }

    public MessaggioRispostaType getMessaggioRisposta() {
        return messaggioRisposta;
    }

    public void setMessaggioRisposta(MessaggioRispostaType messaggioRisposta) {
        this.messaggioRisposta = messaggioRisposta;
    }

    public ListaAziendeType getListaAziende() {
        return listaAziende;
    }

    public void setListaAziende(ListaAziendeType listaAziende) {
        this.listaAziende = listaAziende;
    }
}
