/*
 * Part of the stand-in SOAP services (see SoapStandIn): fills the project's beans from the data
 * file given at start. Each XML attribute sets the bean property of the same name (String,
 * BigInteger, BigDecimal, Integer, int, boolean); each child element sets the property named after
 * it: a nested bean, or an array whose items are all the children with that name (the matching
 * xxxLength property, when there is one, gets the item count; a list absent from the file is empty).
 */
package standin;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BeanLoader {

	public static Object fill(Object bean, Element el) throws Exception {
		Map props = new LinkedHashMap();
		PropertyDescriptor[] pds = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
		for (int i = 0; i < pds.length; i++)
			if (pds[i].getWriteMethod() != null) props.put(pds[i].getName(), pds[i]);
		NamedNodeMap attrs = el.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			PropertyDescriptor pd = (PropertyDescriptor) props.get(attrs.item(i).getNodeName());
			if (pd != null) pd.getWriteMethod().invoke(bean, value(pd.getPropertyType(), attrs.item(i).getNodeValue()));
		}
		Map children = new LinkedHashMap();
		for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) continue;
			List same = (List) children.get(n.getNodeName());
			if (same == null) children.put(n.getNodeName(), same = new ArrayList());
			same.add(n);
		}
		for (Object o : children.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			PropertyDescriptor pd = (PropertyDescriptor) props.get(e.getKey());
			if (pd == null) continue;
			List items = (List) e.getValue();
			Class type = pd.getPropertyType();
			if (type.isArray()) {
				Object array = Array.newInstance(type.getComponentType(), items.size());
				for (int i = 0; i < items.size(); i++)
					Array.set(array, i, item(type.getComponentType(), (Element) items.get(i)));
				pd.getWriteMethod().invoke(bean, array);
				PropertyDescriptor length = (PropertyDescriptor) props.get(e.getKey() + "Length");
				if (length != null) length.getWriteMethod().invoke(bean, Integer.valueOf(items.size()));
			} else {
				pd.getWriteMethod().invoke(bean, item(type, (Element) items.get(0)));
			}
		}
		// come il servizio, un elenco assente e' vuoto, con lunghezza 0
		for (Object o : props.values()) {
			PropertyDescriptor pd = (PropertyDescriptor) o;
			if (pd.getReadMethod() == null || pd.getReadMethod().invoke(bean) != null) continue;
			if (pd.getPropertyType().isArray())
				pd.getWriteMethod().invoke(bean, Array.newInstance(pd.getPropertyType().getComponentType(), 0));
			else if (pd.getName().endsWith("Length") && pd.getPropertyType() == Integer.class)
				pd.getWriteMethod().invoke(bean, Integer.valueOf(0));
		}
		return bean;
	}

	private static Object item(Class type, Element el) throws Exception {
		if (type == String.class || Number.class.isAssignableFrom(type)) return value(type, el.getTextContent().trim());
		return fill(type.getDeclaredConstructor().newInstance(), el);
	}

	private static Object value(Class type, String text) {
		if (type == BigInteger.class) return new BigInteger(text);
		if (type == BigDecimal.class) return new BigDecimal(text);
		if (type == Integer.class || type == int.class) return Integer.valueOf(text);
		if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(text);
		return text;
	}
}
