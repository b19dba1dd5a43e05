/*
 * Performs the same dossier fetch and flattening as ClientFascicolo, but builds the SOAP port
 * through an Axis locator that uses the mandatoWS.wsdd engine configuration. It also records a
 * destination directory before doing anything else. The constructor does all the work: it calls
 * getFascicolo2, checks the reply code, and walks the registry data, persons, units and land
 * parcels into inherited DataRow vectors. Each of these rows is keyed back to its parent. Errors
 * are recorded through setError or gestError, not thrown.
 */
package it.pf.access.client;

import it.eng.bean.fascicoloInterno2.xsd.ConduzioniTerreniType;
import it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response;
import it.eng.bean.fascicoloInterno2.xsd.ParticellaType;
import it.eng.bean.fascicoloInterno2.xsd.PersonaType;
import it.eng.bean.fascicoloInterno2.xsd.PersoneRuoliType;
import it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaleType;
import it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaliType;
import it.eng.client.servizi.FascicoloInternoLocator;
import it.eng.client.servizi.FascicoloInternoPortType;
import it.pf.access.builder.Keys;
import it.pf.dbaccess.DataRow;

import java.net.URL;
import java.util.Vector;

import javax.xml.rpc.Stub;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.configuration.FileProvider;

public class ClientFascicoloNew  extends ClientBaseNew{

	private String cuaa;
	
	public static void main(String[] args) throws InterruptedException {
		// Runs a single lookup with a fixed sample code and directory; the object is discarded
		// afterwards.
		new ClientFascicoloNew("01234567890", "/home/user/dati/clientFascicoloNew/");
	}

	/**
	 * ddir goes to setDestinationDir first. The vectors are then created so they are empty, not
	 * null, if the call fails or returns early.
	 */
	public ClientFascicoloNew(String cf, String ddir) {
		setDestinationDir(ddir);
		setCuaa(cf);
		anagrafica = new Vector<DataRow>();
		persone = new Vector<DataRow>();
		unita = new Vector<DataRow>();
		particelle = new Vector<DataRow>();
		conduzioni = new Vector<DataRow>();
		zone = new Vector<DataRow>();
		contratti = new Vector<DataRow>();
		macrousi = new Vector<DataRow>();
		proprietari = new Vector<DataRow>();
		uuvv = new Vector<DataRow>();
		vitigni = new Vector<DataRow>();
		iscrizioni = new Vector<DataRow>();

		try {
	        

	        // The Axis engine takes its configuration from the mandatoWS.wsdd file rather than its
	        // defaults, and the locator builds its port with it.
	        EngineConfiguration config = new FileProvider("mandatoWS.wsdd");
	        FascicoloInternoLocator locator = new FascicoloInternoLocator(config);
	        
	        // The endpoint string must parse as a URL; a MalformedURLException reaches the final
	        // catch like any other failure.
	        FascicoloInternoPortType port = locator.getFascicoloInternoHttpSoap11Endpoint(new URL(getEndpoint_address()));

	        ((Stub)port)._setProperty("user", getUserid());
			FascicoloInternoSiar2Response fascicoloResp = port.getFascicolo2(getMandato(), cf);

			String retcod = fascicoloResp.getMessaggioRisposta().getCod();
			// Only "000" is success; any other code is stored with its message and every vector
			// stays empty.
			if (!retcod.equals("000")) {
				setError(fascicoloResp.getMessaggioRisposta().getCod() + " - " + fascicoloResp.getMessaggioRisposta().getMessaggio());
				return;
			}
			
			obanagrafica = fascicoloResp.getDatiAnagrafici();
			// A successful reply whose registry data lacks an azienda id is reported as 099, and
			// nothing is added.
			if (obanagrafica.getIdAzienda() == null) {
				// non presente in Agrea
				setError("099 - Fascicolo non in anagrafe");
				return;
			}
			
			DataRow drd = mapObj2DataRow(null, obanagrafica);
			anagrafica.add(drd);

			// chiave holds CUAA at index 0 and ID_AZIENDA at index 1; the tenure keys below copy
			// only index 0.
			Keys chiave = new Keys(2);
			chiave.addKey("CUAA", cf);
			chiave.addKey("ID_AZIENDA", obanagrafica.getIdAzienda());

			PersoneRuoliType persons = fascicoloResp.getPersoneRuoli();
			// A missing persons or units section leaves that vector empty without stopping the
			// rest.
			if (persons != null) {
				int numPersone = persons.getPersoneLength();
				obpersone = persons.getPersone();
				for (int i = 0; i < numPersone; i++) {
					PersonaType p = obpersone[i];
					drd = mapObj2DataRow(chiave, p);
					persone.add(drd);
				}
			}

			UnitaAziendaliType units = fascicoloResp.getUnitaAziendali();
			if (units != null) {
				int numUnita = units.getUnitaLength();
				obunita = units.getUnita();
				for (int i = 0; i < numUnita; i++) {
					UnitaAziendaleType u = obunita[i];
					drd = mapObj2DataRow(chiave, u);
					unita.add(drd);
				}
			}

			
			ConduzioniTerreniType conduzioneTerreni = fascicoloResp.getConduzioniTerreni();
			// With no land section the constructor returns here, keeping the registry, person and
			// unit rows already added.
			if (conduzioneTerreni == null) 
				return;
			
			int numParticelle =  conduzioneTerreni.getParticelleLength();
			obparticelle = conduzioneTerreni.getParticelle();
			for (int i = 0; i < numParticelle; i++) {
				ParticellaType p = obparticelle[i];
				drd = mapObj2DataRow(chiave, p);
				particelle.add(drd);
				
				obconduzioni = p.getConduzione();
				// A tenure row gets the CUAA key only; the parcel row before it carries both CUAA
				// and ID_AZIENDA.
				Keys key = new Keys(1);
				key.addKey(chiave.getName(0), chiave.getValue(0));
				
				drd = mapObj2DataRow(key, obconduzioni);
				conduzioni.add(drd);
				
				// Contracts, zones, owners, macro-uses and vineyard units share this three-part
				// key. Its azienda and parcel ids come from the tenure, not from chiave.
				key = new Keys(3);
				key.addKey(chiave.getName(0), chiave.getValue(0));
				key.addKey("ID_AZIENDA", obconduzioni.getIdAzienda());
				key.addKey("ID_PARTICELLA", obconduzioni.getIdParticella());
				
				obcontratti = obconduzioni.getContratti();
				for (int k = 0; k < obconduzioni.getContrattiLength().intValue(); k++) {
					drd = mapObj2DataRow(key,obcontratti[k]);
					contratti.add(drd);
				}

				obzone = obconduzioni.getZone();
				for (int k = 0; k < obconduzioni.getZoneLength().intValue(); k++) {
					drd = mapObj2DataRow(key,obzone[k]);
					zone.add(drd);
				}

				obproprietari= obconduzioni.getProprietari();
				for (int k = 0; k < obconduzioni.getProprietariLength().intValue(); k++) {
					drd = mapObj2DataRow(key,obproprietari[k]);
					proprietari.add(drd);
				}

				obmacrousi = obconduzioni.getMacrousi();
				for (int k = 0; k < obconduzioni.getMacrousiLength().intValue(); k++) {
					drd = mapObj2DataRow(key,obmacrousi[k]);
					macrousi.add(drd);
				}

				obuuvv = obconduzioni.getUnitaVitate();
				for (int k = 0; k < obconduzioni.getUnitaVitateLength().intValue(); k++) {
					drd = mapObj2DataRow(key,obuuvv[k]);
					uuvv.add(drd);
					
					// Variety and suitability rows extend the key with the vineyard unit's UNAR.
					// For example, a parcel with two vineyard units gives two four-part key sets
					// that differ only in UNAR.
					Keys keyuv = new Keys(4);
					keyuv.addKey(chiave.getName(0), chiave.getValue(0));
					keyuv.addKey("ID_AZIENDA", obconduzioni.getIdAzienda());
					keyuv.addKey("ID_PARTICELLA", obconduzioni.getIdParticella());
					keyuv.addKey("UNAR", obuuvv[k].getUnar());

					if (obuuvv[k].getAltriVitigniLength().intValue() > 0) {
						obvitigni = obuuvv[k].getAltriVitigni();
						for (int l = 0; l < obuuvv[k].getAltriVitigniLength().intValue(); l++) {
							DataRow drd1 = mapObj2DataRow(keyuv, obvitigni[l]);
							vitigni.add(drd1);
						}
					}
					
					if (obuuvv[k].getIdoneitaLength().intValue() > 0) {
						obiscrizioni = obuuvv[k].getIdoneita();
						for (int l = 0; l < obuuvv[k].getIdoneitaLength().intValue(); l++) {
							DataRow drd1 = mapObj2DataRow(keyuv, obiscrizioni[l]);
							iscrizioni.add(drd1);
						}
					}
				}
			}
		} catch (Exception e) {
			// Exceptions from the URL, the call or the mapping all end in gestError; rows already
			// added are kept.
			gestError(e);
		}
	}

	public String getCuaa() {
		return cuaa;
	}

	public void setCuaa(String cuaa) {
		this.cuaa = cuaa;
	}



}
