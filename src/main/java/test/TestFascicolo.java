/*
 * Fetches one company file from a SOAP service through a generated proxy and walks its sections.
 * It checks the reply code, prints the CUAA and RagioneSociale values, prints each particella's
 * idParticella and supCatastale, and steps through the conduzione of each particella, the
 * allevamenti with their consistenze, and the persone list. Each top-level section is read only
 * when present, and any exception ends the walk with a printed stack trace.
 */
package test;

import it.eng.bean.fascicoloInterno2.xsd.AllevamentiType;
import it.eng.bean.fascicoloInterno2.xsd.AllevamentoType;
import it.eng.bean.fascicoloInterno2.xsd.ConduzioneParticellaType;
import it.eng.bean.fascicoloInterno2.xsd.ConduzioniTerreniType;
import it.eng.bean.fascicoloInterno2.xsd.ConsistenzaType;
import it.eng.bean.fascicoloInterno2.xsd.ConsistenzeType;
import it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType;
import it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response;
import it.eng.bean.fascicoloInterno2.xsd.ParticellaType;
import it.eng.bean.fascicoloInterno2.xsd.PersonaType;
import it.eng.bean.fascicoloInterno2.xsd.PersoneRuoliType;
import it.eng.client.servizi.FascicoloInternoPortTypeProxy;
import it.pf.access.client.ClientBase;

public class TestFascicolo extends ClientBase{
	
	
	public static void main (String[] args){
		TestFascicolo instance=new TestFascicolo();
		instance.testFascicolo();
	}


	private void testFascicolo() {
		
		try {
			FascicoloInternoPortTypeProxy proxy=new FascicoloInternoPortTypeProxy();
			// The endpoint is set on the proxy before the call.
			proxy.setEndpoint("http://service.example/MandatoWST/services/FascicoloInterno.FascicoloInternoHttpSoap11Endpoint");
			// A single call fetches the whole file for the given service name and CUAA, and every
			// section read below comes from this response.
			FascicoloInternoSiar2Response fascicoloResp = proxy.getFascicolo2("FASCICOLO_INTERNO_V2_REP", "AAAAAA00A00A000A");
			String retcod = fascicoloResp.getMessaggioRisposta().getCod();
			// Only code "000" counts as success; any other code is printed with its message, and
			// the method returns without reading the sections.
			if (!retcod.equals("000")){
				System.out.println(fascicoloResp.getMessaggioRisposta().getCod());
				System.out.println(fascicoloResp.getMessaggioRisposta().getMessaggio());
				return;
			}
			
			DatiAziendaType datiAnagrafici = fascicoloResp.getDatiAnagrafici();
					
			// Each top-level section is checked for null on its own, so a missing section skips
			// only its own block.
			if (datiAnagrafici!=null){
				System.out.println("CUAA ="+ datiAnagrafici.getCuaa());
				System.out.println("RagioneSociale ="+ datiAnagrafici.getRagioneSociale());
				datiAnagrafici.getContatti();
				datiAnagrafici.getCittaEsteraLegale();
				datiAnagrafici.getSedeLegale();
			}
			
			ConduzioniTerreniType conduzioneTerreni = fascicoloResp.getConduzioniTerreni();
			ConduzioneParticellaType conduzione;
			
			if (conduzioneTerreni!=null){
				// The loop runs to the reported length rather than the array's length, so the
				// array must hold at least that many entries or an ArrayIndexOutOfBoundsException
				// ends the walk in the catch below.
				int numParticelle = conduzioneTerreni.getParticelleLength();
				ParticellaType[] particelle = conduzioneTerreni.getParticelle();
				for (int i=0;i < numParticelle; i++){
					ParticellaType p = particelle[i];
					System.out.println("idParticella="+ p.getIdParticella());
					System.out.println("supCatastale="+p.getSupCatastale());
					p.getConduzione();
					// conduzione is dereferenced without a null check, so a particella lacking it
					// raises NullPointerException and stops the walk.
					conduzione = p.getConduzione();
					conduzione.getContratti();
					conduzione.getMacrousi();
					conduzione.getProprietari();
					conduzione.getUnitaVitate();
					conduzione.getZone();
				}
				
			}
			
			AllevamentiType allevamenti = fascicoloResp.getAllevamenti();
			if (allevamenti!=null){
				int numAllevamenti = allevamenti.getAllevamentoLength();
				AllevamentoType[] a = allevamenti.getAllevamento();
				for (int i=0;i<numAllevamenti;i++){
					AllevamentoType allevamento = a[i];
					ConsistenzeType consistenze = allevamento.getConsistenze();
					// consistenze is read without a null check, unlike the top-level sections.
					int numConsistenze = consistenze.getConsistenzaLength();
					ConsistenzaType[] consistenza = consistenze.getConsistenza();
					for (int j=0;j<numConsistenze;j++){
						ConsistenzaType type = consistenza[j];
						
					}
				}
			}
			
			PersoneRuoliType persons = fascicoloResp.getPersoneRuoli();
			if (persons !=null){
				int numPersone = persons.getPersoneLength();
				PersonaType[] obpersone = persons.getPersone();
				
				for (int i=0;i<numPersone;i++){
					PersonaType type = obpersone[i];
					
				}
				
			}
		
		} catch (Exception e) {
			
			// Any failure, whether a remote fault or a runtime exception, is printed here and ends
			// the method.
			e.printStackTrace();
		}
	}
	
}
