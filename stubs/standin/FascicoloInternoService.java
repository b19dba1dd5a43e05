/*
 * Stand-in for the regional FascicoloInterno service (see SoapStandIn): answers from the companies
 * and codes of the data file loaded at start.
 */
package standin;

import it.eng.bean.aziendeModificate.xsd.AziendeModificateResponse;
import it.eng.bean.aziendeModificate.xsd.ListaAziendeType;
import it.eng.bean.codici.xsd.CodiciResponse;
import it.eng.bean.codici.xsd.ListaCodiciType;
import it.eng.bean.fascicoloInterno.xsd.FascicoloInternoSiarResponse;
import it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response;
import it.eng.bean.fascicoloInterno2.xsd.MessaggioRispostaType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// Axis reads this class's bytecode for the parameter names, and its reader knows no constant of
// the invokedynamic kind that javac emits for "a" + b: strings are joined here without "+".
public class FascicoloInternoService {

	static Element data;

	public AziendeModificateResponse getAziendeModificate(String descrMandato, String dataRif) throws Exception {
		AziendeModificateResponse resp = new AziendeModificateResponse();
		it.eng.bean.aziendeModificate.xsd.MessaggioRispostaType msg = new it.eng.bean.aziendeModificate.xsd.MessaggioRispostaType();
		resp.setMessaggioRisposta(msg);
		Date from;
		try {
			from = date(dataRif);
		} catch (ParseException e) {
			msg.setCod("001");
			msg.setMessaggio("Data di riferimento non valida (gg/mm/aaaa): ".concat(dataRif));
			return resp;
		}
		List cuaas = new ArrayList();
		NodeList aziende = data.getElementsByTagName("azienda");
		for (int i = 0; i < aziende.getLength(); i++) {
			Element a = (Element) aziende.item(i);
			if (!date(a.getAttribute("dataModifica")).before(from))
				cuaas.add(cuaa(a));
		}
		ListaAziendeType lista = new ListaAziendeType();
		lista.setCuaa((String[]) cuaas.toArray(new String[0]));
		lista.setCuaaLength(Integer.valueOf(cuaas.size()));
		resp.setListaAziende(lista);
		msg.setCod("000");
		msg.setMessaggio("Elaborazione corretta");
		return resp;
	}

	public FascicoloInternoSiarResponse getFascicolo(String descrMandato, String cuaa) throws Exception {
		FascicoloInternoSiar2Response f = getFascicolo2(descrMandato, cuaa);
		FascicoloInternoSiarResponse resp = new FascicoloInternoSiarResponse();
		resp.setMessaggioRisposta(f.getMessaggioRisposta());
		resp.setDatiAnagrafici(f.getDatiAnagrafici());
		return resp;
	}

	public CodiciResponse getCodici(String descrMandato) throws Exception {
		CodiciResponse resp = new CodiciResponse();
		resp.setListaCodici((ListaCodiciType) BeanLoader.fill(new ListaCodiciType(), (Element) data.getElementsByTagName("codici").item(0)));
		it.eng.bean.codici.xsd.MessaggioRispostaType msg = new it.eng.bean.codici.xsd.MessaggioRispostaType();
		msg.setCod("000");
		msg.setMessaggio("Elaborazione corretta");
		resp.setMessaggioRisposta(msg);
		return resp;
	}

	public FascicoloInternoSiar2Response getFascicolo2(String descrMandato, String cuaa) throws Exception {
		FascicoloInternoSiar2Response resp = new FascicoloInternoSiar2Response();
		MessaggioRispostaType msg = new MessaggioRispostaType();
		NodeList aziende = data.getElementsByTagName("azienda");
		for (int i = 0; i < aziende.getLength(); i++) {
			Element a = (Element) aziende.item(i);
			if (cuaa(a).equals(cuaa)) {
				BeanLoader.fill(resp, a);
				msg.setCod("000");
				msg.setMessaggio("Elaborazione corretta");
				resp.setMessaggioRisposta(msg);
				return resp;
			}
		}
		msg.setCod("002");
		msg.setMessaggio(String.format("Azienda con CUAA %s non presente", cuaa));
		resp.setMessaggioRisposta(msg);
		return resp;
	}

	/** CUAA di un'azienda del file dei dati. */
	private static String cuaa(Element azienda) {
		return ((Element) azienda.getElementsByTagName("datiAnagrafici").item(0)).getAttribute("cuaa");
	}

	private static Date date(String s) throws ParseException {
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		f.setLenient(false);
		return f.parse(s);
	}
}
