/*
 * Converts column values between JDBC objects, plain strings and display text, keyed by the
 * java.sql.Types code. Unlike the other mappers, it decodes OTHER values, which arrive as a
 * PGobject from com.edb.util. getPGobject turns a varchar2 payload into a String and a datetime
 * payload into a date through Tools. mapTypesAsString and mapTypesForDisplay then treat OTHER the
 * same as DATE, so either decoded form reaches text. Display renders any date, Timestamp included,
 * as dd.mm.yyyy through getDisplayValueForDate.
 */
package it.pf.dbaccess;

import com.edb.util.PGobject;

import it.pf.utils.Tools;

import java.lang.reflect.Method;
import java.sql.Types;

public class DataMapper4EDB extends DataMapper 
{
	
	public DataMapper4EDB(){
		super();
	}

	public Object mapTypesAsObject(int _sqlType,int _scale, Object value)
	{
		// Null stays null. Every other value passes through except in the DATE, OTHER and
		// small-integer branches.
		if(value == null)
			return null;
		
		switch (_sqlType)
		{
		case Types.ARRAY:
			return value;
		case Types.BIGINT:
			return value;
		case Types.BINARY:
			return value;
		case Types.BLOB:
			return value;
		case Types.BOOLEAN:
			return value;
		case Types.CHAR:
			return value;
		case Types.CLOB:
			return value;
		case Types.DATALINK:
			return value;
		case Types.DATE:
			// A java.sql.Date is kept. A Timestamp is turned into text and given to Tools along
			// with _timestampFormat, which must already be set on this mapper.
			if(value instanceof java.sql.Date) 
				return (java.sql.Date)value;
			else if(value instanceof java.sql.Timestamp)
			{
				String tmp = ((java.sql.Timestamp)value).toString();
				return Tools.getObjectValueForTimeStamp4DB2(tmp, this._timestampFormat);
			}
			else
				return value;
		case Types.DECIMAL:
			return value;
		case Types.DISTINCT:
			return value;
		case Types.DOUBLE:
			return value;
		case Types.FLOAT:
			return value;
		case Types.INTEGER:
			return value;
		case Types.JAVA_OBJECT:
			return value;
		case Types.LONGNVARCHAR:
			return value;
		case Types.LONGVARBINARY:
			return value;
		case Types.LONGVARCHAR:
			return value;
		case Types.NCHAR:
			return value;
		case Types.NCLOB:
			return value;
		case Types.NULL:
			return value;
		case Types.NUMERIC:
			return value;
		case Types.NVARCHAR:
			return value;
		case Types.OTHER:
				// The value is cast to PGobject without a check, so any other class under OTHER
				// throws ClassCastException. Payloads whose type name is neither varchar2 nor
				// datetime come back as null.
				return getPGobject((PGobject)value);
		case Types.REAL:
			return value;
		case Types.REF:
			return value;
		// A Short under BIT, TINYINT or SMALLINT becomes an Integer of the same value, for example
		// 3 becomes Integer 3.
		case Types.BIT:
		case Types.TINYINT:
		case Types.SMALLINT:
			if(value instanceof Short)
			{
				Short x = (Short)value;
				Integer y = new Integer(x.intValue());
				return y;	
			}
			else
				return value;
		case Types.SQLXML:
			return value;
		case Types.STRUCT:
			return value;
		case Types.TIME:
			return value;
		case Types.TIMESTAMP:
			return value;
		case Types.VARBINARY:
			return value;
		case Types.VARCHAR:
			return value;
		default:
			return value;
		}	
	}
	
	public String mapTypesAsString(int _sqlType,Object value)
	{
		String _stringValue = null;
		
		// A null value gives empty text, never null.
		if(value == null)
		{
			_stringValue = "";
			return _stringValue;
		}
	 	
		
		switch (_sqlType)
		{
		case Types.ARRAY:
			_stringValue = "";
			break;
		case Types.BIGINT:
			// Reflective toString gives the same text as value.toString(). On any exception the
			// trace is printed and the result is empty. The numeric cases below repeat this.
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		case Types.BINARY:
			_stringValue = "";
			break;
		case Types.BIT:
			_stringValue = "";
			break;
		case Types.BLOB:
			_stringValue = "";
			break;
		case Types.BOOLEAN:
			_stringValue = "";
			break;
		case Types.CHAR:
			_stringValue = (String)value;
			break;
		case Types.CLOB:
			_stringValue = "";
			break;
		case Types.DATALINK:
			_stringValue = "";
			break;
		// DATE and OTHER share this branch. A Date prints as yyyy-mm-dd, and a Timestamp keeps its
		// first ten characters. A String decoded from a varchar2 payload is returned unchanged.
		// Any other class leaves the result null.
		case Types.DATE:
		case Types.OTHER:
			if(value instanceof java.sql.Date)
				_stringValue = ((java.sql.Date)value).toString();
			else if(value instanceof java.sql.Timestamp)
			{	
				String tmp = ((java.sql.Timestamp)value).toString();
				_stringValue = tmp.substring(0,10);
			}
			else if(value instanceof String)
			{
				_stringValue = (String)value;
			}
				
			break;
		case Types.DECIMAL:
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		case Types.DISTINCT:
			_stringValue = "";
			break;
		case Types.DOUBLE:
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		case Types.FLOAT:
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		case Types.INTEGER:
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		
		// JAVA_OBJECT has no case in this switch, so like any unlisted code it falls to the
		// default and gives empty text.
		case Types.LONGNVARCHAR:
			_stringValue = "";
			break;
		case Types.LONGVARBINARY:
			_stringValue = "";
			break;
		case Types.LONGVARCHAR:
			_stringValue = (String)value;
			break;
		case Types.NCHAR:
			_stringValue = "";
			break;
		case Types.NCLOB:
			_stringValue = "";
			break;
		case Types.NULL:
			_stringValue = "";
			break;
		case Types.NUMERIC:

			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		case Types.NVARCHAR:
			_stringValue = "";
			break;
		case Types.REAL:
			
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		case Types.REF:
			_stringValue = "";
			break;
		case Types.SMALLINT:
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		case Types.SQLXML:
			_stringValue = "";
			break;
		case Types.STRUCT:
			_stringValue = "";
			break;
		// TIME and TIMESTAMP cast without a check, so another class throws ClassCastException.
		case Types.TIME:
			_stringValue = ((java.sql.Time)value).toString();
			break;
		case Types.TIMESTAMP:
			_stringValue = ((java.sql.Timestamp)value).toString();
			break;
		case Types.TINYINT:
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				_stringValue = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				_stringValue = "";
			}
			break;
		case Types.VARBINARY:
			_stringValue = "";
			break;
		case Types.VARCHAR:
			_stringValue = (String)value;
			break;
		default:
			_stringValue = "";
		}

		
		return _stringValue;
	}
	
	public String mapTypesForDisplay(int _sqlType,Object value)
	{
		String display = null;
		
		// A null value shows as empty text. Apart from the shared DATE and OTHER branch, the cases
		// match mapTypesAsString.
		if(value == null)
			return new String("");
	 	
		switch (_sqlType)
		{
		case Types.ARRAY:
			display = "";
			break;
		case Types.BIGINT:
			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				display = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				display = "";
			}
			break;
		case Types.BINARY:
			display = "";
			break;
		case Types.BIT:
			display = "";
			break;
		case Types.BLOB:
			display = "";
			break;
		case Types.BOOLEAN:
			display = "";
			break;
		case Types.CHAR:
			display = (String)value;
			break;
		case Types.CLOB:
			display = "";
			break;
		case Types.DATALINK:
			display = "";
			break;
		case Types.DATE:
		// A String decoded from varchar2 is shown as it is; a Date or Timestamp as its date.
		case Types.OTHER:
			// A non-String value is cast to java.util.Date, which both java.sql.Date and Timestamp
			// are, and any other class throws ClassCastException. Copying its millisecond time
			// into a java.sql.Date yields the yyyy-mm-dd text that getDisplayValueForDate slices.
			if(value instanceof String)
				display = (String)value;
			else
				display = getDisplayValueForDate(new java.sql.Date(((java.util.Date)value).getTime()));
			break;
		case Types.DECIMAL:
			try
			{
				Method m = value.getClass().getMethod("toString",null);	
				display = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				display = "";
			}
			break;
		case Types.DISTINCT:
			display = "";
			break;
		case Types.DOUBLE:
				try
				{
					Method m = value.getClass().getMethod("toString",null);	
					display = (String)m.invoke(value,null);
				}
				catch(Exception e)
				{
					e.printStackTrace();
					display = "";
				}
			break;
		case Types.FLOAT:
			try
			{
				Method m = value.getClass().getMethod("toString",null);	
				display = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				display = "";
			}
			break;
		case Types.INTEGER:
			try
			{
				Method m = value.getClass().getMethod("toString",null);	
				display = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				display = "";
			}
			break;
		
		// JAVA_OBJECT again reaches the default and shows as empty text.
		case Types.LONGNVARCHAR:
			display = "";
			break;
		case Types.LONGVARBINARY:
			display = "";
			break;
		case Types.LONGVARCHAR:
			display = (String)value;
			break;
		case Types.NCHAR:
			display = "";
			break;
		case Types.NCLOB:
			display = "";
			break;
		case Types.NULL:
			display = "";
			break;
		case Types.NUMERIC:
			
			

			try
			{
				Method m = value.getClass().getMethod("toString",null);		
				display = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				display = "";
			}
			break;
		case Types.NVARCHAR:
			display = "";
			break;
		case Types.REAL:
			
			try
			{
				Method m = value.getClass().getMethod("toString",null);	
				display = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				display = "";
			}
			break;
		case Types.REF:
			display = "";
			break;
		case Types.SMALLINT:
			try
			{
				Method m = value.getClass().getMethod("toString",null);	
				display = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				display = "";
			}
			break;
		case Types.SQLXML:
			display = "";
			break;
		case Types.STRUCT:
			display = "";
			break;
		case Types.TIME:
			display = ((java.sql.Time)value).toString();
			break;
		case Types.TIMESTAMP:
			display = ((java.sql.Timestamp)value).toString();
			break;
		case Types.TINYINT:
			try
			{
				Method m = value.getClass().getMethod("toString",null);	
				display = (String)m.invoke(value,null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				display = "";
			}
			break;
		case Types.VARBINARY:
			display = "";
			break;
		case Types.VARCHAR:
			display =  (String)value;
			break;
		// Unlisted type codes show as empty text.
		default:
			display = "";
		}

		
		return display;
	}

	
	/**
	 * Dispatches on the PGobject type name, ignoring case. Any other name returns null.
	 */
	private Object getPGobject(PGobject pgo)
	{
		String type = pgo.getType();
		String value= pgo.getValue();
		
		Object ret = null;
		
		if(type.equalsIgnoreCase("varchar2"))
		{
			ret = value;
		}
		
		if(type.equalsIgnoreCase("datetime"))
		{
			// Expects day-MON-yy: splitting on hyphens gives the day, a three-letter English month
			// abbreviation and a two-digit year. Years below 50 go into the 2000s and the rest
			// into the 1900s, so 07 becomes 2007 and 62 becomes 1962.
			String[] el = value.split("-");
			int d = Integer.parseInt(el[0]);
			
			int y = Integer.parseInt(el[2]);
			if(y < 50)
				y = y + 2000;
			else
				y = y + 1900;
			// An abbreviation that matches none of the twelve leaves the month at 0.
			int m =0;
			if(el[1].equalsIgnoreCase("JAN"))
				m = 1;
			else if(el[1].equalsIgnoreCase("FEB"))
				m = 2;
			else if(el[1].equalsIgnoreCase("MAR"))
				m = 3;
			else if(el[1].equalsIgnoreCase("APR"))
				m = 4;
			else if(el[1].equalsIgnoreCase("MAY"))
				m = 5;
			else if(el[1].equalsIgnoreCase("JUN"))
				m = 6;
			else if(el[1].equalsIgnoreCase("JUL"))
				m = 7;
			else if(el[1].equalsIgnoreCase("AUG"))
				m = 8;
			else if(el[1].equalsIgnoreCase("SEP"))
				m = 9;
			else if(el[1].equalsIgnoreCase("OCT"))
				m = 10;
			else if(el[1].equalsIgnoreCase("NOV"))
				m = 11;
			else if(el[1].equalsIgnoreCase("DEC"))
				m = 12;
			
			// The parts are joined as year-month-day without zero padding. For example, day 5 of
			// MAR in year 07 yields 2007-3-5, which is passed to Tools.getObjectValueForDate with
			// _dateFormat.
			String data = new Integer(y).toString();
			data = data + "-";
			data = data + new Integer(m).toString();
			data = data + "-";
			data = data + new Integer(d).toString();
			
			ret = Tools.getObjectValueForDate(data, this._dateFormat);
		}
		
		return ret;
	}
	
	/**
	 * Reorders yyyy-mm-dd into dd.mm.yyyy by taking the characters from index 8, then 5 to 7, then
	 * 0 to 4.
	 */
	private String getDisplayValueForDate(java.sql.Date sqldate)
	{
		String d = sqldate.toString();
		String display = d.substring(8);
		display = display + "." + d.substring(5,7);
		display = display + "." + d.substring(0,4);
		
		return display;
	}
}
