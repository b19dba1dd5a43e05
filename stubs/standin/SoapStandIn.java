/*
 * Stand-in for the SOAP services the program calls, on this machine: the regional FascicoloInterno
 * service (any path ending with FascicoloInterno.FascicoloInternoHttpSoap11Endpoint or
 * ...Soap12Endpoint) and the AGREA piano colturale service (any path ending with /PianoColturale).
 * It is an Axis 1.4 server with the project's own beans, behind a plain HTTP server. Requests to
 * FascicoloInterno must carry the WS-Security UsernameToken checked by UsernameTokenCheck, those to
 * PianoColturale the HTTP user and password of its data file.
 *
 *   java -cp 'target/classes:target/lib/*' standin.SoapStandIn PORT DATA.xml [PIANI.xml]
 *
 * DATA.xml (sample: stubs/fascicoli.xml) has the root attributes utente and password, then the
 * companies (azienda, with dataModifica gg/mm/aaaa and the sections of FascicoloInternoSiar2Response)
 * and the codes (codici). PIANI.xml (sample: stubs/pianocolturale.xml) has the root attributes
 * utente and password, then the plans (piano, with cuaa, anno and the azienda and possessi of
 * ISWSResponse).
 */
package standin;

import it.eng.client.servizi.FascicoloInternoSoap11BindingStub;
import it.eng.fs.services.PianoColturale;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.server.AxisServer;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SoapStandIn {

	private final HttpServer http;
	private final AxisServer axis;

	public static void main(String[] args) throws Exception {
		SoapStandIn s = new SoapStandIn(Integer.parseInt(args[0]), args[1], args.length > 2 ? args[2] : null);
		System.out.println("Servizi SOAP di prova su http://localhost:" + s.getPort() + "/");
	}

	private String agreaUser, agreaPassword;

	public SoapStandIn(int port, String dataFile, String pianiFile) throws Exception {
		Element data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dataFile)).getDocumentElement();
		UsernameTokenCheck.user = data.getAttribute("utente");
		UsernameTokenCheck.password = data.getAttribute("password");
		FascicoloInternoService.data = data;
		if (pianiFile != null) {
			Element piani = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(pianiFile)).getDocumentElement();
			agreaUser = piani.getAttribute("utente");
			agreaPassword = piani.getAttribute("password");
			PianoColturaleService.data = piani;
		}
		axis = new AxisServer(new FileProvider(new ByteArrayInputStream(wsdd().getBytes("UTF-8"))));
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private static String wsdd() {
		StringBuilder sb = new StringBuilder("<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\" xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"
				+ "<service name=\"FascicoloInterno\" provider=\"java:RPC\"><requestFlow><handler type=\"java:standin.UsernameTokenCheck\"/></requestFlow>"
				+ "<parameter name=\"className\" value=\"standin.FascicoloInternoService\"/><parameter name=\"allowedMethods\" value=\"*\"/>");
		for (Class c : FascicoloInternoSoap11BindingStub.BEANS)
			beanMapping(sb, c, FascicoloInternoSoap11BindingStub.xmlType(c), Constants.URI_SOAP11_ENC, Constants.URI_SOAP12_ENC);
		sb.append("</service><service name=\"PianoColturale\" provider=\"java:RPC\">"
				+ "<parameter name=\"className\" value=\"standin.PianoColturaleService\"/><parameter name=\"allowedMethods\" value=\"*\"/>");
		for (Class c : PianoColturale.TYPES)
			beanMapping(sb, c, PianoColturale.xmlType(c), Constants.URI_SOAP11_ENC);
		return sb.append("</service></deployment>").toString();
	}

	/** Credenziali HTTP (Basic) uguali a quelle del file dei piani colturali. */
	private boolean basicAuth(String header) {
		if (header == null || !header.startsWith("Basic ")) return false;
		String[] up = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
		return up.length == 2 && up[0].equals(agreaUser) && up[1].equals(agreaPassword);
	}

	/** Mappatura Axis del bean c sul tipo XML q, per ogni codifica data. */
	private static void beanMapping(StringBuilder sb, Class c, QName q, String... encodings) {
		for (String enc : encodings)
			sb.append("<beanMapping xmlns:ns=\"").append(q.getNamespaceURI()).append("\" qname=\"ns:").append(q.getLocalPart())
					.append("\" languageSpecificType=\"java:").append(c.getName()).append("\" encodingStyle=\"").append(enc).append("\"/>");
	}

	private void handle(HttpExchange ex) throws java.io.IOException {
		String path = ex.getRequestURI().getPath();
		String service = null;
		if (path.endsWith("FascicoloInterno.FascicoloInternoHttpSoap11Endpoint") || path.endsWith("FascicoloInterno.FascicoloInternoHttpSoap12Endpoint"))
			service = "FascicoloInterno";
		if (path.endsWith("/PianoColturale") && PianoColturaleService.data != null)
			service = "PianoColturale";
		if (service == null || !"POST".equals(ex.getRequestMethod())) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		MessageContext mc = new MessageContext(axis);
		Message resp;
		int code = 200;
		try {
			mc.setRequestMessage(new Message(ex.getRequestBody(), false, ex.getRequestHeaders().getFirst("Content-Type"), null));
			mc.setTargetService(service);
			if (service.equals("PianoColturale") && !basicAuth(ex.getRequestHeaders().getFirst("Authorization")))
				throw new AxisFault("autenticazione fallita");
			axis.invoke(mc);
			resp = mc.getResponseMessage();
		} catch (Exception e) {
			resp = new Message(AxisFault.makeFault(e));
			code = 500;
		}
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			resp.writeTo(body);
			ex.getResponseHeaders().set("Content-Type", resp.getContentType(mc.getSOAPConstants()));
			ex.sendResponseHeaders(code, body.size());
			OutputStream out = ex.getResponseBody();
			body.writeTo(out);
		} catch (Exception e) {
			throw new java.io.IOException(e);
		} finally {
			ex.close();
		}
	}
}
