/*
 * One key/value entry of an ObjectBean; the key is fixed at construction, while set_value can
 * replace the value.
 */
package it.pf.base;

import java.io.Serializable;

public class ObjectBeanAttribute implements Serializable  {

	private String _key;
	private Object _value;

	
	
	public ObjectBeanAttribute(String k, Object v)
	{
	    _key=k;
	    _value=v;	    
	}

	public String get_key()
	{
		return _key;
	}

	public Object get_value()
	{
		return _value;
	}

	public void set_value(Object _value)
	{
		this._value = _value;
	}
}
