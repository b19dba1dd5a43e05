/*
 * Holds one named database value as both a typed object and a string, together with its
 * java.sql.Types code and scale. The constructors read the date and timestamp formats from the
 * configuration. A String value is then stored as it is in both slots, while any other value goes
 * through a DataMapper into object form and then string form. The display and encoded accessors
 * run the held object through that same mapper on every call.
 */
package it.pf.dbaccess;

import it.pf.base.ConfigSingleton;
import it.pf.base.ObjectBean;
import it.pf.utils.Tools;

import java.io.Serializable;

public class DataField implements Serializable
{
	private int _sqlType;
	private int _scale;
	private String _name = null;
	private Object _objectValue = null;
	private String _stringValue = null;
	private String _description = null;
	
	private String _dateFormat = null;
	private String _timestampFormat = null;

	public DataField()
	{
		_sqlType = 0;
		_scale = 0;
		_stringValue = null;
		_objectValue = null;
	}

	/**
	 * Name, type and scale are set before the value because the mapper reads _sqlType and _scale
	 * while converting. This form always uses scale 0.
	 */
	public DataField(String name, int sqlType, Object objectValue)
	{
		
		// Each format is taken from the CONFIG:DATA_BASE:PARAMETER entry whose NAME matches. If
		// that entry is missing, or there is no configuration at all, the built-in pattern is
		// used.
		if(ConfigSingleton.getResources() != null)
		{
			ObjectBean t = ConfigSingleton.getResources().getFilteredAttribute("CONFIG:DATA_BASE:PARAMETER","NAME","dateformat");
			if (t != null ) {
				this._dateFormat = (String)t.getAttributeValue("value");
			}else this._dateFormat = "YYYY-MM-DD" ;
			 
			t = ConfigSingleton.getResources().getFilteredAttribute("CONFIG:DATA_BASE:PARAMETER","NAME","timestampformat");
			if (t != null ) {
				this._timestampFormat = (String)t.getAttributeValue("value");
			}else this._timestampFormat = "YYYY-MM-DD hh:mm:ss.xxx" ;
		}
		else
		{
			this._dateFormat = "YYYY-MM-DD" ;
			this._timestampFormat = "YYYY-MM-DD hh:mm:ss.xxx" ;
		}

		 setName(name);
		 setSqlType(sqlType);
		 setScale(0);
		
		// A String skips the mapper, so under a DATE type the object stays a String.
		// DataMapper4DB2 and DataMapper4MYS then display it as empty text.
		if (objectValue instanceof String)
			setStringValue((String) objectValue);
		else
		{
			setObjectValue(objectValue);
			mapTypesAsString();
		}
	}
	
	public DataField(String name, int sqlType, Object objectValue, int scale)
	{
		if(ConfigSingleton.getResources() != null)
		{
			ObjectBean t = ConfigSingleton.getResources().getFilteredAttribute("CONFIG:DATA_BASE:PARAMETER","NAME","dateformat");
			if (t != null ) {
				this._dateFormat = (String)t.getAttributeValue("value");
			}else this._dateFormat = "YYYY-MM-DD" ;
			 
			t = ConfigSingleton.getResources().getFilteredAttribute("CONFIG:DATA_BASE:PARAMETER","NAME","timestampformat");
			if (t != null ) {
				this._timestampFormat = (String)t.getAttributeValue("value");
			}else this._timestampFormat = "YYYY-MM-DD hh:mm:ss.xxx" ;
		}
		else
		{
			this._dateFormat = "YYYY-MM-DD" ;
			this._timestampFormat = "YYYY-MM-DD hh:mm:ss.xxx" ;
		}

		 setName(name);
		 setSqlType(sqlType);
		 setScale(scale);
		
		if (objectValue instanceof String)
			setStringValue((String) objectValue);
		else
		{
			setObjectValue(objectValue);
			mapTypesAsString();
		}
	}
	
	
	
	

	public int getSqlType()
	{
		return _sqlType;
	}

	public void setSqlType(int sqlType)
	{
		_sqlType = sqlType;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public Object getObjectValue()
	{
		return _objectValue;
	}

	/**
	 * Only the object slot is converted; _stringValue keeps its old content. That is why the
	 * constructors call mapTypesAsString right after this.
	 */
	public void setObjectValue(Object objectValue)
	{
		if(objectValue == null)
		{
			_objectValue = null;
			return;
		}
		
		_objectValue = mapTypesAsObject(objectValue);
	}

	public String getStringValue()
	{
		return _stringValue;
	}
	
	/**
	 * Returns empty text while no string form exists. Otherwise it formats the object value, not
	 * the stored string, through the mapper.
	 */
	public String getDisplayValue()
	{
		if (_stringValue == null)
			return "";
		else
			return mapTypesForDisplay();
	}
	
	public String getEncodedValue()
	{
		if (_stringValue == null)
			return "";
		
		String r = mapTypesForDisplay();
		return Tools.encodeHttp(r);
	}
	
	public void setStringValue(String stringValue)
	{
		if(stringValue == null)
		{
			_objectValue = null;
			_stringValue = null;
			return;
		}
		
		_stringValue = stringValue;

		_objectValue = stringValue;
	}
	
	
	/**
	 * This overloads Object.equals rather than overriding it, so collections never call it. Names
	 * are compared ignoring case, and string values must match exactly.
	 */
	public boolean equals(DataField to)
	{
		if(to.getName().equalsIgnoreCase(this.getName()))
		{
		   if(to.getStringValue().equals(this.getStringValue()))
		   {
			   return true;
		   }
		   else
			   return false;
		}
		else
		return false;
	}

	private Object mapTypesAsObject(Object value)
	{
		// Uses the configured mapper and falls back to creating DataMapper4ORA by reflection; any
		// reflection failure is only printed.
		DataMapper dm = ConfigSingleton.get_mapper();
		if(dm == null)
		{
		
			try
			{
				dm = (DataMapper)Class.forName("it.pf.dbaccess.DataMapper4ORA").newInstance();
			}
			catch (InstantiationException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		
		// The formats are written onto the mapper before every conversion, so it uses this field's
		// patterns rather than those left by an earlier call.
		dm.set_dateFormat(this._dateFormat);
		dm.set_timestampFormat(this._timestampFormat);
		
		return dm.mapTypesAsObject(_sqlType,_scale,value);
	}

	private void mapTypesAsString()
	{
		DataMapper dm = ConfigSingleton.get_mapper();
		if(dm == null)
		{
		
			try
			{
				dm = (DataMapper)Class.forName("it.pf.dbaccess.DataMapper4ORA").newInstance();
			}
			catch (InstantiationException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		dm.set_dateFormat(this._dateFormat);
		dm.set_timestampFormat(this._timestampFormat);
		
		 // The string form is derived from the already mapped object, so setObjectValue must run
		 // first.
		 _stringValue = dm.mapTypesAsString(_sqlType, this.getObjectValue());
	}

	private String mapTypesForDisplay()
	{
		DataMapper dm = ConfigSingleton.get_mapper();
		if(dm == null)
		{
		
			try
			{
				dm = (DataMapper)Class.forName("it.pf.dbaccess.DataMapper4ORA").newInstance();
			}
			catch (InstantiationException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		
		dm.set_dateFormat(this._dateFormat);
		dm.set_timestampFormat(this._timestampFormat);

		return dm.mapTypesForDisplay(_sqlType, this.getObjectValue());
	}
	
	

	
	
	
	public String get_description()
	{
		return _description;
	}

	public void set_description(String _description)
	{
		this._description = _description;
	}
	
	public int getScale() {
		return _scale;
	}

	public void setScale(int scale) {
		_scale = scale;
	}

	
	
	
}
