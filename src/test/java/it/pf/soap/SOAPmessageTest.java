/*
 * Loads the SOAP template richiesta.xml from the classpath and sets a node value in it. It adds a
 * WS-Security UsernameToken header, posts the message to the StandIn server on a local port and
 * checks the answer. A second test shows setNodeValue finding an element that carries a namespace
 * prefix by its local name alone.
 */
package it.pf.soap;

import static org.junit.jupiter.api.Assertions.*;

import it.pf.access.builder.PWCallbackClient;
import it.pf.access.client.StandIn;

import java.io.ByteArrayOutputStream;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPMessage;

import org.junit.jupiter.api.Test;

/** A template from the classpath, filled and posted to the FascicoloInterno stand-in. */
class SOAPmessageTest {

	/**
	 * Namespace bound to the wsse prefix of the Security header and of its children.
	 */
	static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	@Test
	void templateIsFilledPostedAndAnswered() throws Exception {
		int port = StandIn.start();
		// The endpoint URL is built from the port that StandIn.start returns.
		SOAPmessage msg = new SOAPmessage("richiesta.xml", "http://localhost:" + port + "/mandatoWS/services/FascicoloInterno.FascicoloInternoHttpSoap11Endpoint");
		assertTrue(msg.getBaseMsg().contains("<descrMandato>DA_IMPOSTARE</descrMandato>"));
		// setNodeValue tells whether a node of that name was found: true here, false for "manca"
		// just below.
		assertTrue(msg.setNodeValue("descrMandato", "FASCICOLO_INTERNO_V2_REP"));
		assertFalse(msg.setNodeValue("manca", "x"));

		SOAPFactory f = SOAPFactory.newInstance();
		SOAPElement security = f.createElement("Security", "wsse", WSSE);
		SOAPElement token = security.addChildElement("UsernameToken", "wsse");
		token.addChildElement("Username", "wsse").addTextNode("utente");
		// The password is sent as encriptSHA1Hex of the plain text, not as the plain text.
		token.addChildElement("Password", "wsse").addTextNode(PWCallbackClient.encriptSHA1Hex("segreta"));
		msg.setHeader(security);

		// getResponse posts the message and returns the reply; code 000 and VIGNETO come from the
		// server's data.
		SOAPMessage resp = msg.getResponse();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resp.writeTo(out);
		String answer = out.toString("UTF-8");
		assertTrue(answer.contains(">000</cod>") && answer.contains(">VIGNETO</descrizione>"), answer);
	}

	@Test
	void aPrefixedNodeIsFoundByItsNameAlone() throws Exception {
		SOAPmessage msg = new SOAPmessage("prefissato.xml");
		// The node is named without its prefix, yet the written message keeps ns1:cuaa.
		assertTrue(msg.setNodeValue("cuaa", "VRDLGU75M10F257K"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		msg.getSoapMessage().writeTo(out);
		assertTrue(out.toString("UTF-8").contains(">VRDLGU75M10F257K</ns1:cuaa>"), out.toString("UTF-8"));
	}
}
