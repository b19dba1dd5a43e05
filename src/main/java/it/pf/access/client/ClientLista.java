/*
 * Asks the dossier service, through the generated proxy, for the CUAA codes of holdings changed
 * since a given date, and keeps them as an array. The constructor makes the call, and getCuaas
 * returns the array. The array stays null after any error recorded with setError or gestError.
 */
package it.pf.access.client;

import it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse;
import it.eng.bean.aziendeModificate.xsd.ListaAziendeType;
import it.eng.bean.aziendeModificate.xsd.MessaggioRispostaType;
import it.eng.client.servizi.FascicoloInternoPortType;
import it.eng.client.servizi.FascicoloInternoPortTypeProxy;

import javax.xml.rpc.Stub;

public class ClientLista extends ClientBase {

	private String[] cuaas;
	
	public static void main(String[] args) throws InterruptedException {
		new ClientLista("01/04/2010");
	}
	
	/**
	 * dfrom is passed to the service unchanged as a date string.
	 */
	public ClientLista(String dfrom) {
		try {
			FascicoloInternoPortTypeProxy proxy = new FascicoloInternoPortTypeProxy();
			proxy.setEndpoint(getEndpoint_address());
			FascicoloInternoPortType portType = proxy.getFascicoloInternoPortType();
			((Stub) portType)._setProperty("user", getUserid());
			AziendeModificateResponse responseList = proxy.getAziendeModificate(getMandato(), dfrom);
			
			MessaggioRispostaType msg = responseList.getMessaggioRisposta();
			// A reply with no message block is treated as no answer and reported as 999.
			if (msg == null) {
				setError("999 - Il server non risponde!");
				return;
			}
			if (!"000".equalsIgnoreCase(msg.getCod())) {
				setError(msg.getCod() + " - " + msg.getMessaggio());
				return;
			}
			
			ListaAziendeType elenco = responseList.getListaAziende();
			int numEl =  elenco.getCuaaLength().intValue();
			cuaas = elenco.getCuaa();
		} catch (Exception e) {
			gestError(e);
		}
	}

	public  String[] getCuaas() {
		return cuaas;
	}

}
