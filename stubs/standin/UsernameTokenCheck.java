/*
 * Part of the stand-in SOAP services (see SoapStandIn): reads the WS-Security UsernameToken of each
 * request and accepts it only when the user is the stand-in's and the password is the SHA-1 hex of
 * the stand-in's password (what the client's password callback sends); otherwise the request gets
 * the fault "autenticazione fallita".
 */
package standin;

import java.security.MessageDigest;
import java.util.Iterator;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.message.SOAPHeaderElement;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UsernameTokenCheck extends BasicHandler {

	static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	static String user;
	static String password;

	public void invoke(MessageContext mc) throws AxisFault {
		String u = null, p = null;
		Iterator headers = mc.getRequestMessage().getSOAPEnvelope().getHeaders().iterator();
		while (headers.hasNext()) {
			SOAPHeaderElement h = (SOAPHeaderElement) headers.next();
			if (!WSSE.equals(h.getNamespaceURI()) || !"Security".equals(h.getLocalName())) continue;
			h.setProcessed(true);
			try {
				Element e = h.getAsDOM();
				u = text(e.getElementsByTagNameNS(WSSE, "Username"));
				p = text(e.getElementsByTagNameNS(WSSE, "Password"));
			} catch (Exception ex) {
				throw AxisFault.makeFault(ex);
			}
		}
		if (u == null || !u.equals(user) || p == null || !p.equalsIgnoreCase(sha1Hex(password)))
			throw new AxisFault("autenticazione fallita per l'utente " + u);
	}

	private static String text(NodeList l) {
		return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
	}

	static String sha1Hex(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8")))
				sb.append(String.format("%02X", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
