package it.pf.base;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ContentHandler SAX che costruisce l'albero di ObjectBean: ogni elemento e' un ObjectBean con il
 * suo nome, gli attributi XML come attributi String, i figli agganciati al padre nell'ordine del
 * documento e il testo impostato con setCharacters alla chiusura dell'elemento.
 */
public class ObjectBeanContentHandler extends DefaultHandler {

	private Stack beans = new Stack();
	private Stack texts = new Stack();
	private ObjectBean root;

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		ObjectBean bean = new ObjectBean(qName);
		for (int i = 0; i < attributes.getLength(); i++)
			bean.setAttribute(attributes.getQName(i), attributes.getValue(i));
		if (beans.isEmpty())
			root = bean;
		else
			((ObjectBean) beans.peek()).setAttribute(bean);
		beans.push(bean);
		texts.push(new StringBuffer());
	}

	public void characters(char[] ch, int start, int length) {
		if (!texts.isEmpty())
			((StringBuffer) texts.peek()).append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName) {
		((ObjectBean) beans.pop()).setCharacters(texts.pop().toString());
	}

	public ObjectBean getObjectBean() {
		return root;
	}
}
