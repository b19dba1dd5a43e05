/*
 * Wraps the outcome message and the company's master data for the file reply. It uses the types of
 * the fascicoloInterno2 package by fully qualified name.
 */
package it.eng.bean.fascicoloInterno.xsd;

/**
 * Risposta di getFascicolo: esito e dati anagrafici dell'azienda.
 */
public class FascicoloInternoSiarResponse implements java.io.Serializable {
    /**
     * This is the fascicoloInterno2 MessaggioRispostaType, not the aziendeModificate or codici
     * one, so values cannot be moved between replies without copying cod and messaggio.
     */
    private it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType messaggioRisposta;
    private it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType datiAnagrafici;

    public FascicoloInternoSiarResponse() {
    }

    public it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType getMessaggioRisposta() {
        return messaggioRisposta;
    }

    public void setMessaggioRisposta(it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType messaggioRisposta) {
        this.messaggioRisposta = messaggioRisposta;
    }

    public it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
    }
}
