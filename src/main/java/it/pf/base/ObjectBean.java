package it.pf.base;

import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;
import it.pf.dbaccess.DataSheet;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.SAXParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Definisce un Bean "dinamico" che memorizza attributi sotto forma di key/value pair. <br>
 * Viene utilizzato per la creazione di un DOMDocument basato su dati e strutture dati interni.<br>
 * <br>
 * Il metodo toDOM() produce un albero di nodi con livelli multipli e attributi.
 * Ogni valore di una coppia key/value pair può essere un valore stringa (semplice), un DataRow (contente un record)
 * oppure un ObjectBean(contenente altri attributi, in grado di attraversare più livelli)
 * Ogni chiave di ricerca pu? essere una notazione di XPath <CODE>nodo1:nodo2:nodon</CODE>
 */
public class ObjectBean implements java.io.Serializable,Cloneable
{		

	//variabili di istanza

	private Document _doc;
	private Element _elem;
	private String _name;
	/**
	 * Ordered list of ObjectBeanAttribute entries; the same key may appear more than once, and
	 * single-value lookups return the first match in insertion order.
	 */
	private Vector _table;
	private String _content;

	/*** Costruttore.
	*/

	public ObjectBean(String name){ 
		_table = new Vector();
		_name=name;
	}


	/**
	 * Shares the source's attribute Vector instead of copying it, so an attribute added to either
	 * bean shows up in both; only name and content are separate.
	 */
	public ObjectBean(ObjectBean bean) {
		_table = (Vector) bean.get_table();
		_content=bean.get_content();
		_name=bean.get_name();
	}		

	/**
	 * Appends o's entries in order without o's name or content; the entry objects themselves are
	 * shared between both beans.
	 */
	public void add(ObjectBean o){
		Vector ov = (Vector) o.get_table();
		for(int i=0;i<ov.size();i++){
			_table.add(ov.elementAt(i));
		}
	}

	public ObjectBeanAttribute getAttribute(String key) {
		for(int i=0; i<_table.size(); i++){ 
			ObjectBeanAttribute v = (ObjectBeanAttribute)_table.elementAt(i);
			if(v.get_key().equalsIgnoreCase(key)) return v;
		} 
		return null;
	}

	public Object getAttributeValue(String key) {
		for(int i=0; i<_table.size(); i++){ 
			ObjectBeanAttribute v = (ObjectBeanAttribute)_table.elementAt(i);
			if(v.get_key().equalsIgnoreCase(key)) return v.get_value();
		} 
		return null;
	}


	/**
	 * Returns null both when the key is absent and when the first match holds a non-String, such
	 * as a nested bean; a later String entry with the same key is never reached.
	 */
	public String getAttributeValueAsString(String key) {
		for(int i=0; i<_table.size(); i++){ 
			ObjectBeanAttribute v = (ObjectBeanAttribute)_table.elementAt(i);
			if(v.get_key().equalsIgnoreCase(key)) {
				Object r=v.get_value();
				if(r instanceof String) 
					return (String)r;
				else
					return null;
			}

		} 
		return null;
	}
	
	
	/** Torna una lista di ObjectBeanAttribute
	*/

	public List getAttributesAsList() {
    	// A new list is returned, so adding to or removing from it leaves _table unchanged, though
    	// the entries are shared.
    	List values = new ArrayList();
		for(int i=0; i<_table.size(); i++){ 
			ObjectBeanAttribute v = (ObjectBeanAttribute)_table.elementAt(i);
			values.add(v);
		}
		return values;
	}
	
	/**
	 * Every entry whose key matches without case, in insertion order; an empty list when none
	 * match.
	 */
	public List getAttributesAsList(String attribute) {
		List values = new ArrayList();
		for(int i=0; i<_table.size(); i++) { 
			ObjectBeanAttribute v = (ObjectBeanAttribute)_table.elementAt(i);
			if(v.get_key().equalsIgnoreCase(attribute)) {
				values.add(v);
			}
		}
		return values;
	}
	
	/**
	 * Always appends and never replaces: setting "k" twice leaves two entries, and getAttribute
	 * sees only the first.
	 */
	public void setAttribute(String key, String value) {
		_table.add(new ObjectBeanAttribute(key,value));
	}
		
	public void setAttribute(String key, Object value) {
		_table.add(new ObjectBeanAttribute(key,value));
	}

	public void setAttribute(ObjectBean bean) {

		// The nested bean's name becomes the key, which is what the path lookups compare each
		// segment against.
		_table.add(new ObjectBeanAttribute(bean.get_name(),bean));
	}

	/** Chiamato dal ContentHandler del Parser
	*/

	public void setCharacters(String content){
		// Surrounding whitespace is trimmed; a null argument throws NullPointerException.
		this._content=content.trim();
	}

	/**
	 * Getters e Setters.
	 */

	public String get_content()
	{
		return _content;
	}

	public void set_content(String _content)
	{
		this._content = _content;
	}

	public String get_name()
	{
		return _name;
	}

	public void set_name(String _name)
	{
		this._name = _name;
	}

	public List get_table()
	{
		// Returns the live list rather than a copy; several methods cast it back to Vector, so
		// whatever set_table stores must be a Vector.
		return this._table;
	}

	public int get_size()
	{
		return this._table.size();
	}

	/**
	 * Metodi statici.
	 * Ogni metodo torna un ObjectBean generato da un diverso formato
	 */

	public static ObjectBean fromXMLStream(InputSource stream) throws Exception
	{
		if (stream == null)
			return null;

		ObjectBean result = null;

		// parser associato al client
		XMLReader parser = null;

		parser = new SAXParser();

		try {
			// nessun caricamento di entita' o DTD esterni
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			// The handler assembles the bean tree from SAX events, and its result is read only
			// after parse has returned.
			ObjectBeanContentHandler contentHandler = new ObjectBeanContentHandler();
			parser.setContentHandler(contentHandler);

			parser.parse(stream);
			result = contentHandler.getObjectBean();

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			System.out.println("Inizializzazione interrotta.");
			// Any failure, including a rejected feature, is printed and replaced by a generic
			// exception that does not carry the original cause.
			throw new Exception("Impossibile elaborare lo stream XML:");
		}

		return result;

	}
	
	public static ObjectBean fromXMLString(String stream) throws Exception
	{
	    if(stream==null) return null;
	    // Wrapping the string in a reader sends it through the same parser settings as streams.
	    return fromXMLStream(new InputSource(new StringReader(stream)));
	}

	public static ObjectBean fromXMLFile(String xmlObjectBean) throws Exception
	{
		if (xmlObjectBean == null)
			throw new Exception("XMLObjectBean non valido");
		ObjectBean result = null;
		try {
			// A missing file becomes a generic Exception, while parse errors pass through
			// unchanged from fromXMLStream.
			InputSource stream = new InputSource(new FileReader(xmlObjectBean));
			result = fromXMLStream(stream);
		}
		catch (FileNotFoundException ex)
		{
			throw new Exception("File non trovato");
		}
		return result;

	}

	public static ObjectBean fromDataSheet(DataSheet ds, String obname) throws Exception
	{
		if (ds == null)
			throw new Exception("DataSheet non valido");
		ObjectBean result = new ObjectBean(obname);
		// Each row is stored as a ROW entry holding the DataRow itself: a sheet of 3 rows gives 3
		// ROW entries, each rendered later as a ROW element.
		for(int i=0;i<ds.getRowSize();i++)
			result.setAttribute("ROW", ds.getRow(i));		
		return result;
	}

	public static ObjectBean fromBean(Object bean)
	{
		ObjectBean ob = null;

		if (bean == null)
			return null;

		String beanName = bean.getClass().getName();
		// Keeps the simple class name, e.g. "a.b.Customer" becomes "Customer".
		if (beanName.lastIndexOf(".") >= 0)
			beanName = beanName.substring(beanName.lastIndexOf(".") + 1);
		ob = new ObjectBean(beanName);


		// estrae le properties (dall'interfaccia)
		// per ogni metodo

		BeanInfo bi;

		try {
			bi = Introspector.getBeanInfo(bean.getClass());
		} catch (IntrospectionException e) {
			e.printStackTrace();
			return null;
		}

		String ns=null;
		MethodDescriptor md=null;
		Method m=null;
		MethodDescriptor[] mda=bi.getMethodDescriptors();

		// rende il namespace del bean
		
		for (int i=0;i<mda.length;i++) {
			md = mda[i];
			// A method named exactly "Namespace" supplies a prefix: its result, cast to String,
			// renames the bean to "ns:Customer" and is prepended to every attribute name below.
			if(md.getName().equals("Namespace")) {
				Object o=null;
				m=md.getMethod();
				int mod=m.getModifiers();
				// Exact equality accepts only methods whose modifiers are just public; a public
				// final or public static method is skipped, which is also what keeps Object's
				// getClass out.
				if (mod==Modifier.PUBLIC) {
					try {
						// A null argument array means a no-argument call; any invocation error
						// makes the whole conversion return null.
						o=m.invoke(bean,null);
					} catch (IllegalArgumentException e2) {
						e2.printStackTrace();
						return null;
					} catch (IllegalAccessException e2) {
						e2.printStackTrace();
						return null;
					} catch (InvocationTargetException e2) {
						e2.printStackTrace();
						return null;
					}
					ns=(String)o;
					ob.set_name(ns+":"+beanName);
				}
			}
		}
				
		for (int i=0;i<mda.length;i++) {
			md = mda[i];
			// The element name is the method name minus "get": getTotal gives "Total", or
			// "ns:Total" once a namespace was found.
			if(md.getName().startsWith("get")) {
				m=md.getMethod();
				int mod=m.getModifiers();
				if (mod==Modifier.PUBLIC) {
					Object o=null;
					try {
						o=m.invoke(bean,null);
					} catch (IllegalArgumentException e1) {
						e1.printStackTrace();
						return null;
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
						return null;
					} catch (InvocationTargetException e1) {
						e1.printStackTrace();
						return null;
					}
					// A null result is kept as a child whose content is the text "null".
					if (o == null) {
						
				        String attName=m.getName().substring(3);
				        if(ns!=null) attName=ns+":"+attName;
				        
						ObjectBean oba = new ObjectBean(attName);
						oba.set_content("null");
						ob.setAttribute(oba);
						
					} else if (o instanceof String) {
						
				        String attName=m.getName().substring(3);
				        if(ns!=null) attName=ns+":"+attName;
						ObjectBean oba = new ObjectBean(attName);
						oba.set_content((String)o);
						ob.setAttribute(oba);
						
					} else if (ObjectBean.isWrapper(o)) {
						
				        String attName=m.getName().substring(3);
				        if(ns!=null) attName=ns+":"+attName;
						ObjectBean oba = new ObjectBean(attName);
						oba.set_content(ObjectBean.getString(o));
						ob.setAttribute(oba);
						
					} else {

				        String attName=m.getName().substring(3);
				        if(ns!=null) attName=ns+":"+attName;
						ObjectBean oba = new ObjectBean(attName);
						// The recursive result replaces oba, so the nested element is named after
						// the value's class, e.g. "Address", and not after the get method.
						oba=ObjectBean.fromBean(o);
						ob.setAttribute(oba);
					}
					  
				}
					
			}
		}
		return ob;
	}
	
	/**
	 * These eight types are the simple values; getString must list the same types, or a simple
	 * value would be written as "null".
	 */
	private static boolean isWrapper(Object o) {
		if(o instanceof java.lang.Integer) return true;
		else if(o instanceof java.lang.Double) return true;
		else if(o instanceof java.lang.Float) return true;
		else if(o instanceof java.lang.Long) return true;
		else if(o instanceof java.math.BigDecimal) return true;
		else if(o instanceof java.math.BigInteger) return true;
		else if(o instanceof java.lang.Byte) return true;
		else if(o instanceof java.lang.Character) return true;
		// TODO gestire wrappers date??
		return false;
	}
	
	private static String getString(Object o) {
		if(o instanceof java.lang.Integer) return o.toString();
		else if(o instanceof java.lang.Double) return o.toString();
		else if(o instanceof java.lang.Float) return o.toString();
		else if(o instanceof java.lang.Long) return o.toString();
		else if(o instanceof java.math.BigDecimal) return o.toString();
		else if(o instanceof java.math.BigInteger) return o.toString();
		else if(o instanceof java.lang.Byte) return o.toString();
		else if(o instanceof java.lang.Character) return o.toString();
		// TODO gestire wrappers date??
		return "null";
	}

	/**
	 * Torna l'XML formattato
	 */

	public String getXML() {
		// Default form writes each DataRow column as an attribute of its ROW element.
		return getXML(false);
	}

	/**
	 * With trueXML set, top-level DataRow columns become child elements holding text instead of
	 * attributes.
	 */
	public String getXML(boolean trueXML){ 
		toDOM(trueXML);
		return outXML(_doc); 
	}

	public String toString(){
		// The text output method keeps only text nodes, so attributes, including root content
		// stored as "text", do not appear.
		toDOM(true);
		return outTEXT(_doc); 
	}

	public Document getDOM(){
		// The document is rebuilt on each call, so a previously returned Document is not updated.
		toDOM(true);
		return _doc;
	}

	/**
	 * Produce un DOMDocument a partire dall'ObjectBean
	 */
	private void toDOM(boolean trueXML){

		// 1- estraggo attributi dal bean
		// 2- considero attributo di tipo stringa
		// 3- considero attributo di tipo ObjectBean o DataRow
		// 4- altrimenti: valore toString()

		_doc = new DocumentImpl();

		// Il nodo root
		Element root = _doc.createElement(this.get_name());

		// setta l'attribute di default con il content

		if(this.get_content()!=null&&this.get_content().length()>0)
			root.setAttribute("text",this.get_content());
		
		Vector v = (Vector)this.get_table();

		for(int i=0;i<v.size();i++)
		{
			ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
			Object value = ba.get_value();

			// An element holds one attribute per name, so a later String with the same key
			// overwrites an earlier one, and a key "text" overwrites the root content.
			if (value instanceof String)
			{
				root.setAttribute(ba.get_key(), (String)value);
			} 
			else if (value instanceof ObjectBean)
			{
				processChild(root, _doc, (ObjectBean)value);
			} 
			else if(value instanceof DataRow)
			{
				// Only top-level rows follow trueXML; rows inside nested beans always use the
				// attribute form.
				if(trueXML)
					processChildXML(root, _doc, (DataRow)value);
				else
					processChild(root, _doc, (DataRow)value);
			}
			else
			{
				// Other values use toString, e.g. Integer 5 gives "5"; a null value throws
				// NullPointerException here.
				root.setAttribute(ba.get_key(), value.toString());
			}
		}

		_doc.appendChild(root);
	}

	private void processChild(Element parent, Document doc, ObjectBean bean)
	{

		// Nested elements take the bean's name, and their content becomes a text node rather than
		// a "text" attribute.
		Element nodo = doc.createElement(bean.get_name());
		String content = bean.get_content();
		if(content!=null&&content.length()>0)
			nodo.appendChild(doc.createTextNode(content));
		
		Vector v = (Vector)bean.get_table();

		for(int i=0;i<v.size();i++)
		{
			ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
			Object value = ba.get_value();

			if (value instanceof String)
			{
				nodo.setAttribute(ba.get_key(), (String)value);
			} else if (value instanceof ObjectBean)
			{
				processChild(nodo, doc, (ObjectBean)value);
			} else if (value instanceof DataRow)
			{
				processChild(nodo, doc, (DataRow)value);
			} else
				nodo.setAttribute(ba.get_key(), value.toString());
		}
		

		parent.appendChild(nodo);
	}

	private void processChild(Element parent, Document doc, DataRow bean)
	{

		Element nodo = doc.createElement("ROW");
		DataField df;
		String val;

		for(int i=0;i<bean.getColumnSize();i++)
		{
			df=bean.getColumn(i);
			val=df.getStringValue();
			// A null object value is written as the text "null"; otherwise the string is trimmed,
			// e.g. " abc " becomes "abc".
			if (df.getObjectValue()==null)
				val="null";
			else if (val!=null) val=val.trim();			
			nodo.setAttribute(df.getName(), val);
		}		
		parent.appendChild(nodo);
	}
	
	private void processChildXML(Element parent, Document doc, DataRow bean)
	{

		Element nodo = doc.createElement("ROW");
		DataField df;
		String val;

		for(int i=0;i<bean.getColumnSize();i++)
		{
			df=bean.getColumn(i);
			Element attribute = doc.createElement(df.getName());
			val=df.getStringValue();
			// In the element form a null value becomes empty text rather than "null".
			if (df.getObjectValue()==null)
				val="";
			else if (val!=null) val=val.trim();			
			attribute.appendChild(doc.createTextNode(val));
			nodo.appendChild(attribute);
		}		
		parent.appendChild(nodo);
	}	
	
	private String outXML(Document doc){
		
		String stringXML=null;
		
		try{
		
			StringWriter stringOut = new StringWriter();    
		
			TransformerFactory tFact = TransformerFactory.newInstance();
	        Transformer tForm = tFact.newTransformer();
	
	        tForm.setOutputProperty (OutputKeys.METHOD, "xml");
	        tForm.setOutputProperty (OutputKeys.INDENT, "yes");
	        
			tForm.transform(new DOMSource (doc),new StreamResult( stringOut ) );
	        
			stringXML=stringOut.toString();
		
		}catch(Exception e){
			// On any transformer error the message is printed and null is returned.
			System.out.println( "exception in transform:"+ e.getMessage() );
		}
		
		return stringXML; 
	}	
	
	private String outTEXT(Document doc){
		
		String stringTXT=null;
		
		try{
		
			StringWriter stringOut = new StringWriter();    
		
			TransformerFactory tFact = TransformerFactory.newInstance();
	        Transformer tForm = tFact.newTransformer();
	
	        tForm.setOutputProperty (OutputKeys.METHOD, "text");
	        tForm.setOutputProperty (OutputKeys.INDENT, "yes");
	        
			tForm.transform(new DOMSource (doc),new StreamResult( stringOut ) );
	        
			stringTXT=stringOut.toString();
		
		}catch(Exception e){
			System.out.println( "exception in transform:"+ e.getMessage() );
		}
		
		return stringTXT;
	}

	/**
	 * Flattens the tree into dotted keys: bean "A" with x="1" and child bean "B" with content "t"
	 * gives A.x=1 and A.B=t. Values that are neither String, ObjectBean nor DataRow are left out,
	 * and repeated keys keep the last value written.
	 */
	public Properties getAttributesAsProperties() {

		Properties p = new Properties();

		String key = this.get_name();

		if(this.get_content()!=null&&this.get_content().trim().length()>0)
			p.setProperty(key,this.get_content());
		
		if(this.get_table()!=null) {
			
			Vector v = (Vector)this.get_table();
			
			for(int i=0;i<v.size();i++) {
				ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
				Object value = ba.get_value();
				if (value instanceof String) {
					String k=key+"."+ba.get_key();
					p.setProperty(k,(String)value);
				} else if (value instanceof ObjectBean) {
					processChildOB(key, p, (ObjectBean)value);
				} else if (value instanceof DataRow) {
					processChildOB(key, p, (DataRow)value);
				}
			}
		}
			
		return p;
	}
	
	private void processChildOB(String key, Properties p, ObjectBean bean) {
		
		// Reassigning the local key extends the prefix only for this subtree; sibling calls still
		// receive the parent's prefix.
		key=key+"."+bean.get_name();
		
		if(bean.get_content()!=null&&bean.get_content().trim().length()>0)
			p.setProperty(key,bean.get_content());
		
		if(bean.get_table()!=null) {
			
			Vector v = (Vector)bean.get_table();
			
			for(int i=0;i<v.size();i++) {
				
				ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
				Object value = ba.get_value();
				
				if (value instanceof String) {
					String k=key+"."+ba.get_key();
					p.setProperty(k,(String)value);
				} else if (value instanceof ObjectBean) {
					processChildOB(key, p, (ObjectBean)value);
				} else if (value instanceof DataRow) {
					processChildOB(key, p, (DataRow)value);
				}
			}
		}
	}
	
	private void processChildOB(String key, Properties p, DataRow bean){
		
		// Every row at one level maps to the same "prefix.ROW.column" keys, so with two rows the
		// later row's values remain.
		key=key+".ROW";
		DataField df;
		String val;

		for(int i=0;i<bean.getColumnSize();i++)
		{
			df=bean.getColumn(i);
			val=df.getStringValue();
			
			if (df.getObjectValue()==null)
				val="null";
			else if (val!=null) val=val.trim();
						
			p.setProperty(key+"."+df.getName(),val);
		}		
	}	
	
	/** torna un attributo di tipo ObjectBean inglobato in
	 * uno o pi? oggetti della struttura con nomi all'interno di una stringa
	 * separati da ":"(p.e. QPT:QP:QPD)
	 * che contiene l'attributo indicato con il valore indicato.
	 * Quando non viene trovato la funzione torna null
	 */

	public ObjectBean getFilteredAttribute(String key, String attribute, String value) {

		ObjectBean searchBean = null;

		// Without a colon, only this bean's own attributes are checked and the key text itself is
		// not compared.
		boolean deepSearch = (key.indexOf(':') != -1);

		if (!deepSearch) {
			if(hasAttributeValue(this,attribute,value)) {
				return this;
			} else {
				return null;
			}
		}
		
		String[] names = key.split(":");

		// The first path segment must name this bean, compared without case.
		if(!names[0].equalsIgnoreCase(this.get_name()))
			return null;
		
		searchBean = new ObjectBean(this);
		
		// Returns the first bean along the path that holds attribute=value, even an intermediate
		// one: for "A:B:C" a matching B is returned before C is searched. A segment with no match
		// leaves the search at the current bean.
		for(int j=1;j<names.length;j++) {
		
			Vector v = (Vector)searchBean.get_table();
			
			for(int i=0;i<v.size();i++) {
				ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
				if(ba.get_key().equalsIgnoreCase(names[j]) && ba.get_value() instanceof ObjectBean) {
					// The copy shares its attribute list with the stored bean, so changes to the
					// returned bean's attributes reach the tree.
					searchBean = new ObjectBean((ObjectBean)ba.get_value());
					if(hasAttributeValue(searchBean,attribute,value)) 
						return searchBean;
				}
			}
		}
	
		return null;
	}
	
	/** torna un attributo di tipo ObjectBean indicato dal percorso
	 * separato da ":"(p.e. QPT:QP:QPD).
	 * Quando l'attributo presente nella stringa non dovesse esistere o non fosse di tipo ObjectBean
	 * la funzione torna null
	 */
	public ObjectBean getFilteredAttribute(String key) {

		ObjectBean searchBean = null;

		boolean deepSearch = (key.indexOf(':') != -1);

		if (!deepSearch) {
			// A key without a colon returns this bean whatever the key says.
			return this;
		} 
		
		String[] names = key.split(":");

		if(!names[0].equalsIgnoreCase(this.get_name()))
			return null;
		
		searchBean = new ObjectBean(this);
		
		for(int j=1;j<names.length;j++) {
		
			Vector v = (Vector)searchBean.get_table();
			
			for(int i=0;i<v.size();i++) {
				
				ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
				
				if(ba.get_key().equalsIgnoreCase(names[j])) {
					
					// A matching entry that is not an ObjectBean ends the search with null.
					if(!(ba.get_value() instanceof ObjectBean))
						return null;
					
					if(j==names.length-1) {
						// On the last segment the first match is returned itself, not a copy; on
						// earlier segments each match replaces searchBean, so the last one is
						// searched next.
						return (ObjectBean) ba.get_value();
					} else {
						searchBean = (ObjectBean) ba.get_value();
					}
				}
			}
		}
	
		// Reached when the last segment never matches, or when the path has one segment, e.g.
		// "A:", which split turns into ["A"].
		return null;
	}
	
	public List getFilteredAttributesAsList(String key) {
    	
    	List values = new ArrayList();
    	ObjectBean searchBean = null;
    	
    	boolean deepSearch = (key.indexOf(':') != -1);	
    	if(deepSearch) {
    		// es a:b:c
    		String[] names = key.split(":");
    		// A first segment that does not match gives null rather than an empty list.
    		if(!names[0].equalsIgnoreCase(this.get_name()))
    			return null;
    		searchBean = new ObjectBean(this);
    		for(int j=1;j<names.length;j++) {
    			Vector v = (Vector)searchBean.get_table();
    			for(int i=0;i<v.size();i++) {
    				ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
    				// Unlike getFilteredAttribute, matches that are not ObjectBean are skipped
    				// instead of ending the search, and every ObjectBean match on the last segment
    				// is collected.
    				if(ba.get_key().equalsIgnoreCase(names[j])&&(ba.get_value() instanceof ObjectBean)) {
    					if(j==names.length-1) {
    						values.add(ba.get_value());
    					} else {
    						searchBean = (ObjectBean) ba.get_value();
    					}
    				}
    			}
    		}
    		return values;
    	} else {
    		// es a 
    		values.add(this);
    	}
    	
    	return values;
    }
    
    /**
     * True when any entry has the key, whatever its value type.
     */
    private boolean hasAttribute(ObjectBean bean, String attribute) {
		Vector v = (Vector)bean.get_table();
		for(int i=0;i<v.size();i++) {
			ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
			if(ba.get_key().equalsIgnoreCase(attribute)) {
				return true;
			}
		}
		return false;
	}
    
    private boolean hasAttributeValue(ObjectBean bean, String attribute, String value) {
		Vector v = (Vector)bean.get_table();
		for(int i=0;i<v.size();i++) {
			ObjectBeanAttribute ba = (ObjectBeanAttribute)v.elementAt(i);
			// Both the key and the value are compared without case; only a text value can match.
			if(ba.get_key().equalsIgnoreCase(attribute)&&ba.get_value() instanceof String&&((String)ba.get_value()).equalsIgnoreCase(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Beans copied earlier from this one keep the old list; the new list must be a Vector of
	 * ObjectBeanAttribute because other methods cast to both.
	 */
	public void set_table(Vector _table) {
		this._table = _table;
	}

}
