package it.pf.soap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.Name;
import javax.xml.soap.Node;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.soap.Text;

import org.w3c.dom.Document;

public class SOAPmessage {

	/**
	 * Template of the SOAP message to send.
	 */
	private String baseMsg;
	
	/**
	 * Where to send the message
	 */
	private URL endPoint;
	
	/**
	 * SOAP message built upon the base
	 */
	private SOAPMessage soapMessage;
	
	/**
	 * Default creator
	 */
	public SOAPmessage(){
		// Empty message from the default MessageFactory. endPoint stays null until it is set.
		setBaseMsg();
	}
	
	/**
	 * Build a message using the given file. To be loaded with the id of the
	 * resource
	 * @param baseFile file containing the base SOAP message
	 */
	public SOAPmessage(String baseFile){
		readBaseMsg(baseFile);
	}
	/**
	 * Build a message using the given file and url
	 * @param baseFile file containing the base SOAP message
	 * @param url url to send the SOAP message to
	 */
	public SOAPmessage(String baseFile, String url){
		readBaseMsg(baseFile);
		try {
			URL endpoint = new URL(url);
			// A malformed URL leaves endPoint null, while the message is still built from the
			// file.
			endPoint = endpoint;
		} catch (MalformedURLException e) {
			endPoint = null;
		}
	}
	/**
	 * Reads file containing base soap message
	 */
	private void readBaseMsg(String baseFile)  {
		try{
			// The name is resolved relative to this class's package unless it starts with "/". A
			// missing resource gives null, so the NullPointerException is caught and soapMessage
			// ends up null.
			InputStream is = this.getClass().getResourceAsStream( baseFile );
			byte ba[] = is.readAllBytes();    // the whole template, however the stream reports its size
			is.close();
			// Bytes are decoded here and re-encoded in setBaseMsg, both times with the platform
			// default charset.
			setBaseMsg( new String(ba) );
		} catch(Exception e){
			soapMessage = null;
		}
	}
	/**
	 * Creates the initial message (without body and headers)
	 * using the default base.
	 */
	private void setBaseMsg(){
		try {
			MessageFactory mf = MessageFactory.newInstance();
			soapMessage=mf.createMessage();
		} catch (SOAPException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Given the string, it tries to create a SOAP
	 * message representing it.
	 * @param base base string populated for the SOAP envelope
	 */
	private void setBaseMsg(String base) {
		baseMsg = base;
		try {
			MessageFactory mf=MessageFactory.newInstance();
			soapMessage=mf.createMessage(
					new MimeHeaders(), new 
					ByteArrayInputStream(base.getBytes()) 
					);
		} catch (SOAPException e) {
			e.printStackTrace();
			// After any parse failure soapMessage is null, which turns setBodyMsg and setHeader
			// into no-ops.
			soapMessage = null;
		} catch (IOException ex) {
			ex.printStackTrace();
			soapMessage = null;
		}
	}
	
	public void setBodyMsg(Document body)  {
		if (soapMessage == null) return;
		try {
			SOAPPart sp=soapMessage.getSOAPPart();
			SOAPEnvelope se=sp.getEnvelope();
			SOAPBody sb=se.getBody();
			sb.addDocument(body);
		} catch (SOAPException e) {
			e.printStackTrace();
		}
	}
	public void setHeader(SOAPElement headerElement) {
		if (soapMessage == null) return;
		try{
			//obtain the 'container' SOAPPart
			SOAPPart sp=soapMessage.getSOAPPart();
			SOAPEnvelope se=sp.getEnvelope();
			//add the header to the envelope
			SOAPHeader sh=se.getHeader();
			sh.appendChild(headerElement);
		}catch (SOAPException e){
			e.printStackTrace();
		}
	}
	/**
	 * Send the current SOAP message to the 
	 * end point. Then obtain the correspondent
	 * response from it
	 * @return the response message
	 */
	public  SOAPMessage getResponse(){
		try {
			SOAPConnectionFactory scf = SOAPConnectionFactory.newInstance();
			SOAPConnection conn = scf.createConnection();
			// A SOAPException yields null instead of an exception, so callers must check the
			// result.
			try {
			SOAPMessage response=conn.call(soapMessage,endPoint);
			return response;
			} finally {
			conn.close();    // also when the call fails
			}
		} catch (SOAPException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public void displayNodes()  {
		try {
			// There is no null check here: with soapMessage null this throws NullPointerException,
			// which the catch does not handle.
			SOAPBody body = soapMessage.getSOAPBody();

			Iterator iter1= body.getChildElements();
			getContents(iter1, "");

		} catch (SOAPException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Stampa a video il contenuto del body del messaggio SOAP
	 * @param iterator contiene i nodi figli del corpo
	 * @param indent caratteri di indentazione
	 */
	public void getContents(Iterator iterator, String indent){

		while (iterator.hasNext()) {
			Node node = (Node) iterator.next();
			SOAPElement element = null;
			Text text = null;
			// Check if node is SOAPElement or Text
			if (node instanceof SOAPElement) {
				element = (SOAPElement) node;
				Name name = element.getElementName();
				System.out.println(indent + "Name is " + name.getQualifiedName());
				// Get all attributes of this node
				for (Iterator iterator2 = element.getAllAttributes();
					iterator2.hasNext();
					) {
					Name attrName = (Name) iterator2.next();
					System.out.println(
						indent + " Attribute name is " + attrName.getQualifiedName());
					System.out.println(
						indent + " Attribute value is " + element.getAttributeValue(attrName));
				}

				// Recursive call to display child nodes
				Iterator iter2 = element.getChildElements();
				// Depth-first, and each level adds one space of indent.
				getContents(iter2, indent + " ");
			} else {
				// Any child that is not a SOAPElement is treated as Text.
				text = (Text) node;
				String content = text.getValue();
				System.out.println(indent + "Content is: " + content);
			}
		}
	}
	/** Cambia il valore di un certo nodo tra i figli del Body del messaggio SOAP
	 * 
	 * @param name nome del nodo per il quale cambiare il contenuto
	 * @param value nuovo valore del nodo
	 */
	public boolean setNodeValue(String name, String value) {
		try {
			SOAPBody body = soapMessage.getSOAPBody();
			Iterator iter1 = body.getChildElements();
			return setContents(iter1, name, value);
		} catch (SOAPException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Cerca tra i nodi del body del messaggio SOAP e setta il 
	 * contenuto del primo nodo identificato solo dal nome (non ho il prefisso)
	 * @param iterator contiene i nodi figli del corpo
	 * @param name nome del nodo for il quale cambiare il valore
	 * @param value nuovo valore del nodo
	 */
	private boolean setContents(Iterator iterator, String name, String value){

		// Depth-first, parent before children. Only the first matching element is changed, and
		// non-element nodes are skipped.
		while (iterator.hasNext()) {
			Node node = (Node) iterator.next();
			SOAPElement element = null;
			// Check if node is SOAPElement or Text
			if (node instanceof SOAPElement) {
				element = (SOAPElement) node;
				Name n = element.getElementName();
				// Matches the qualified name or the name without prefix, so for a prefixed element
				// "ns:price" both "ns:price" and "price" match.
				if (n.getQualifiedName().equals(name) || n.getLocalName().equals(name)){
					element.setValue(value);
					return true;
				}
				// Recursive call to search child nodes
				Iterator iter2 = element.getChildElements();
				if (setContents(iter2, name, value))
					return true;
			}
		}
		return false;
	}
	public String getBaseMsg() {
		return baseMsg;
	}

	public URL getEndPoint() {
		return endPoint;
	}

	/**
	 * @param endPoint
	 */
	public void setEndPoint(URL endPoint) {
		this.endPoint = endPoint;
	}
	public void setEndPoint(String endpoint){
		try {
			// A malformed URL is printed and the previous endPoint is kept. The two-argument
			// constructor instead sets it to null.
			this.endPoint = new URL(endpoint);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	public SOAPMessage getSoapMessage() {
		return soapMessage;
	}

	/**
	 * @param soapMessage
	 */
	public void setSoapMessage(SOAPMessage soapMessage) {
		// Null is accepted, and setBodyMsg and setHeader then do nothing.
		this.soapMessage = soapMessage;
	}

}
