/*
 * Stand-in for the AGREA piano colturale service (see SoapStandIn): answers from the plans
 * (piano, with cuaa and anno) of the data file loaded at start.
 */
package standin;

import it.eng.fs.stub.ISWSMacrouso;
import it.eng.fs.stub.ISWSPossesso;
import it.eng.fs.stub.ISWSResponse;
import it.eng.fs.stub.ISWSUtilizzo;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// No "+" on strings here: see FascicoloInternoService.
public class PianoColturaleService {

	static Element data;

	public ISWSResponse getPianoColturale(String cuaa, int annoRiferimento, boolean scaricaUtilizzi) throws Exception {
		ISWSResponse resp = new ISWSResponse();
		NodeList piani = data.getElementsByTagName("piano");
		for (int i = 0; i < piani.getLength(); i++) {
			Element p = (Element) piani.item(i);
			if (p.getAttribute("cuaa").equals(cuaa) && p.getAttribute("anno").equals(String.valueOf(annoRiferimento))) {
				BeanLoader.fill(resp, p);
				if (!scaricaUtilizzi && resp.getPossessi() != null)
					for (ISWSPossesso pos : resp.getPossessi())
						if (pos.getMacrousi() != null)
							for (ISWSMacrouso m : pos.getMacrousi())
								m.setUtilizzi(new ISWSUtilizzo[0]);
				resp.setCodRet("012");
				resp.setMsgRet("Elaborazione corretta");
				return resp;
			}
		}
		resp.setCodRet("004");
		resp.setMsgRet(String.format("Nessun piano colturale per il CUAA %s nell'anno %d", cuaa, annoRiferimento));
		return resp;
	}
}
