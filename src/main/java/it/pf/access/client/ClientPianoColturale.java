/*
 * Downloads a holding's crop plan for one reference year and flattens its nested possessions,
 * macro-uses and uses into the inherited pianocolturale vector, with every row keyed by CUAA. The
 * constructor configures the service client, calls it with uses requested, and builds the rows
 * only when the return code is RC_OK. Configuration failures, call failures and non-OK codes set
 * an error and add no rows. Other exceptions go to gestError.
 */
package it.pf.access.client;

import it.eng.fs.constant.LXConstants;
import it.eng.fs.exeption.CallException;
import it.eng.fs.exeption.ConfigException;
import it.eng.fs.services.PianoColturale;
import it.eng.fs.stub.GetPianoColturale;
import it.eng.fs.stub.GetPianoColturaleResponse;
import it.eng.fs.stub.ISWSMacrouso;
import it.eng.fs.stub.ISWSPossesso;
import it.eng.fs.stub.ISWSResponse;
import it.eng.fs.stub.ISWSUtilizzo;
import it.pf.access.builder.Keys;
import it.pf.access.builder.UtilizziFlat;

import java.util.Vector;

public class ClientPianoColturale extends ClientBase{

	private String cuaa;
	/**
	 * Success code for this service, which differs from the "000" checked by the dossier clients.
	 */
	private String RC_OK = "012";


	
	public static void main(String[] args) throws InterruptedException {
		new ClientPianoColturale("AAABBB00A01Z000X", 2010);
	}
	
	
	public ClientPianoColturale(String cf, int annoRiferimento) {
		setCuaa(cf);
		pianocolturale = new Vector<>();
		PianoColturale client = new PianoColturale();

		client.setPortName(LXConstants.PORT_NAME_DEFAULT);
		client.setAddressPoint(LXConstants.PROTOCOL_AGREA + "://" + LXConstants.IP_AGREA + ":" + LXConstants.PORT_AGREA + "/" + LXConstants.SERVICE_AGREA_END_POINT);
		try {
			client.configure();
			client.setTimeOut(10000);
		} catch (ConfigException e) {
			setError(e.getMessage());
			e.printStackTrace();
			return;
		}
	
		GetPianoColturale input = new GetPianoColturale();
		input.setCuaa(cuaa);
		input.setAnnoRiferimento(annoRiferimento);
		input.setScaricaUtilizzi(true);
	
		GetPianoColturaleResponse response = null;
		try {
			response = client.execute(input);
		} catch (CallException e) {
			setError(e.getMessage());
			e.printStackTrace();
			return;
		}
		try {
			ISWSResponse res = response.getGetPianoColturaleReturn();
		
			Keys chiave = new Keys(1);
			chiave.addKey("CUAA", cuaa);

		
			// A missing return object ends the constructor silently: no error is set and the
			// vector stays empty.
			if (res == null) return;
			String codRet = res.getCodRet();
			if (codRet.equals(RC_OK)) {
				ISWSPossesso[] possessi = res.getPossessi();
				if (possessi != null && possessi.length > 0) {
					// Each use gives one row. A macro-use with no uses, or a possession with no
					// macro-uses, still gives one row. For example, a possession with macro-use A
					// holding 3 uses and macro-use B holding none yields 3 + 1 = 4 rows.
					for (int i = 0; i < possessi.length; i++) {
						// Each row gets a new UtilizziFlat with the possession fields and those of
						// the current macrouso and utilizzo, so no field is left from a sibling.
						UtilizziFlat pc = new UtilizziFlat();
						copyBean(possessi[i], pc);

						ISWSMacrouso[] macro = possessi[i].getMacrousi();
						if (macro != null && macro.length > 0) {
							for (int j = 0; j < macro.length; j++) {
								pc = new UtilizziFlat();
								copyBean(possessi[i], pc);
								copyBean(macro[j], pc);

								ISWSUtilizzo[] utilizzi = macro[j].getUtilizzi();
								if (utilizzi != null && utilizzi.length > 0) {
									for (int k = 0; k < utilizzi.length; k++) {
										pc = new UtilizziFlat();
										copyBean(possessi[i], pc);
										copyBean(macro[j], pc);
										copyBean(utilizzi[k], pc);
										
										pianocolturale.add(mapObj2DataRow(chiave, pc));
									}
								} else { // manca utilizzo
									pianocolturale.add(mapObj2DataRow(chiave, pc));
								}
							}
						} else { // manca macrouso
							pianocolturale.add(mapObj2DataRow(chiave, pc));
						}
					}
				}
			} else { // codRet != RC_OK
				// A non-OK code is printed and set as the error; the vector stays empty.
				System.out.print(" **Errore:" 
									+ 	codRet + " - " 
									+ res.getMsgRet());
				setError(codRet + " - " + res.getMsgRet());
			}
		} catch (Exception e) {
			gestError(e);
		}
		
		
	}

	


	public Vector getPianocolturale() {
		return pianocolturale;
	}


	public String getCuaa() {
		return cuaa;
	}

	public void setCuaa(String cuaa) {
		this.cuaa = cuaa;
	}

}
