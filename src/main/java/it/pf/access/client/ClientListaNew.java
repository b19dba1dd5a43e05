/*
 * Asks the dossier service for the CUAA codes of holdings changed since a given date, and keeps
 * them as an array. The port is built through an Axis locator with the mandatoWS.wsdd engine
 * configuration instead of the generated proxy. The constructor makes the call and getCuaas
 * returns the result. The result stays null after any error recorded with setError or gestError.
 */
package it.pf.access.client;

import it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse;
import it.eng.bean.aziendeModificate.xsd.ListaAziendeType;
import it.eng.bean.aziendeModificate.xsd.MessaggioRispostaType;
import it.eng.client.servizi.FascicoloInternoLocator;
import it.eng.client.servizi.FascicoloInternoPortType;

import java.net.URL;

import javax.xml.rpc.Stub;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.configuration.FileProvider;

public class ClientListaNew extends ClientBaseNew{

	private String[] cuaas;
	
	public static void main(String[] args) throws InterruptedException {
		new ClientListaNew("01/04/2010");
	}

	
	/**
	 * dfrom is sent to the service as given, with no date parsing here.
	 */
	public ClientListaNew(String dfrom) {
		try {
			EngineConfiguration config = new FileProvider("mandatoWS.wsdd");
	        FascicoloInternoLocator locator = new FascicoloInternoLocator(config);
	        
	        // A malformed endpoint string throws from new URL and is handled by gestError.
	        FascicoloInternoPortType port = locator.getFascicoloInternoHttpSoap11Endpoint(new URL(getEndpoint_address()));
			
			((Stub) port)._setProperty("user", getUserid());

	        AziendeModificateResponse responseList = port.getAziendeModificate(getMandato(), dfrom);			
			MessaggioRispostaType msg = responseList.getMessaggioRisposta();
			// A missing message block is reported as 999. Otherwise only a "000" code, compared
			// ignoring case, lets the array be read.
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
