/*
 * Fetches one holding's dossier from a SOAP service and flattens it into inherited DataRow
 * vectors, one vector per kind of record. The constructor does all the work: it builds a proxy on
 * the configured endpoint, calls getFascicolo2 with getMandato() and cf, and checks the reply
 * code. It then walks the registry data, persons, units and land parcels, mapping each object
 * together with a Keys set that ties it to its parent. Failures are recorded through setError or
 * gestError rather than thrown.
 */
package it.pf.access.client;

import it.eng.bean.fascicoloInterno2.xsd.ConduzioniTerreniType;
import it.eng.bean.fascicoloInterno2.xsd.FascicoloInternoSiar2Response;
import it.eng.bean.fascicoloInterno2.xsd.ParticellaType;
import it.eng.bean.fascicoloInterno2.xsd.PersonaType;
import it.eng.bean.fascicoloInterno2.xsd.PersoneRuoliType;
import it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaleType;
import it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaliType;
import it.eng.client.servizi.FascicoloInternoPortType;
import it.eng.client.servizi.FascicoloInternoPortTypeProxy;
import it.pf.access.builder.Keys;
import it.pf.dbaccess.DataRow;

import java.util.Vector;

import javax.xml.rpc.Stub;

public class ClientFascicolo extends ClientBase {

	private String cuaa;
	
	/**
	 * Runs a single lookup with a fixed sample code and discards the object, so it only exercises
	 * the call and its error handling.
	 */
	public static void main(String[] args) throws InterruptedException {
		new ClientFascicolo("01234567890");
	}

	
	/**
	 * All twelve vectors are created before the remote call, so after an early return or an
	 * exception they are empty rather than null.
	 */
	public ClientFascicolo(String cf) {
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
			FascicoloInternoPortTypeProxy proxy = new FascicoloInternoPortTypeProxy();
			proxy.setEndpoint(getEndpoint_address());
			FascicoloInternoPortType portType = proxy.getFascicoloInternoPortType();
			((Stub) portType)._setProperty("user", getUserid());
			FascicoloInternoSiar2Response fascicoloResp = proxy.getFascicolo2(getMandato(), cf);

			String retcod = fascicoloResp.getMessaggioRisposta().getCod();
			// "000" is the only reply code taken as success; any other code is stored with its
			// message and no vector is filled.
			if (!retcod.equals("000")) {
				setError(fascicoloResp.getMessaggioRisposta().getCod() + " - " + fascicoloResp.getMessaggioRisposta().getMessaggio());
				return;
			}
			obanagrafica = fascicoloResp.getDatiAnagrafici();
			// A success reply whose registry data has no azienda id still counts as a miss: error
			// 099 is set and nothing is added.
			if (obanagrafica.getIdAzienda() == null) {
				// non presente in Agrea
				setError("099 - Fascicolo non in anagrafe");
				return;
			}
			
			// The registry row is the root and gets no key; every later row carries at least the
			// CUAA.
			DataRow drd = mapObj2DataRow(null, obanagrafica);
			anagrafica.add(drd);

			// chiave holds CUAA first, then ID_AZIENDA; later code reads index 0 to reuse just the
			// CUAA pair.
			Keys chiave = new Keys(2);
			chiave.addKey("CUAA", cf);
			chiave.addKey("ID_AZIENDA", obanagrafica.getIdAzienda());

			PersoneRuoliType persons = fascicoloResp.getPersoneRuoli();
			// Persons and units are optional, so a missing section leaves its vector empty and
			// processing goes on.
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
			// Without a land section the constructor stops here, keeping the registry, person and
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
				// A tenure row is keyed by CUAA alone, unlike the parcel row just added, which
				// also carries ID_AZIENDA.
				Keys key = new Keys(1);
				key.addKey(chiave.getName(0), chiave.getValue(0));
				
				drd = mapObj2DataRow(key, obconduzioni);
				conduzioni.add(drd);
				
				// Child rows of a tenure take ID_AZIENDA and ID_PARTICELLA from the tenure itself,
				// not from chiave, so each child can be matched to the tenure it came from.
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
					
					// Variety and suitability rows add the vineyard unit's UNAR as a fourth key,
					// so a parcel with two vineyard units gives two distinct key sets.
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
			// Any exception from the call or the mapping goes to gestError, and rows added before
			// it stay in the vectors.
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
