package it.pf.soap;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPMessage;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import com.sun.net.httpserver.HttpServer;

class SOAPmessageTest {

	@Test
	void templateIsFilledPostedAndAnswered() throws Exception {
		StringBuilder request = new StringBuilder();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/servizio", ex -> {
			request.append(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] answer = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
					+ "<risposta><esito>012</esito></risposta></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			ex.sendResponseHeaders(200, answer.length);
			ex.getResponseBody().write(answer);
			ex.close();
		});
		server.start();
		try {
			SOAPmessage msg = new SOAPmessage("richiesta.xml", "http://localhost:" + server.getAddress().getPort() + "/servizio");
			assertTrue(msg.getBaseMsg().contains("<cuaa>DA_IMPOSTARE</cuaa>"));
			assertTrue(msg.setNodeValue("cuaa", "RSSMRA70C12A944X"));
			assertFalse(msg.setNodeValue("manca", "x"));
			SOAPElement header = SOAPFactory.newInstance().createElement("mittente");
			header.addTextNode("prova");
			msg.setHeader(header);
			Document body = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			body.appendChild(body.createElement("nota"));
			msg.setBodyMsg(body);

			SOAPMessage resp = msg.getResponse();
			assertTrue(request.toString().contains(">RSSMRA70C12A944X</cuaa>"), request.toString());
			assertTrue(request.toString().contains(">prova</mittente>") && request.toString().contains("<nota"), request.toString());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			resp.writeTo(out);
			assertTrue(out.toString("UTF-8").contains("<esito>012</esito>"));
		} finally {
			server.stop(0);
		}
	}
}
