/*
 * Converts column values keyed by the java.sql.Types code, with most work spent narrowing
 * BigDecimal values into simpler numeric classes. mapTypesAsObject turns a BigDecimal into
 * BigInteger for BIGINT, Double for DOUBLE and Integer for INTEGER. For NUMERIC, FLOAT and REAL it
 * picks Integer, BigInteger or Double by scale and size. A Short becomes an Integer, and a
 * Timestamp under DATE is rebuilt through Tools. The string and display methods follow the same
 * per-type rules as the other mappers. OTHER always gives empty text, and DATE is displayed as
 * dd.mm.yyyy only for a java.sql.Date.
 */
package it.pf.dbaccess;

import it.pf.utils.Tools;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Types;

public class DataMapper4MYS extends DataMapper 
{
	
	public DataMapper4MYS(){
		super();
	}

	public Object mapTypesAsObject(int _sqlType,int _scale, Object value)
	{
		// Null stays null. A value that is not a BigDecimal, Short or Timestamp in the branches
		// below passes through unchanged.
		if(value == null)
			return null;
		
		switch (_sqlType)
		{
		case Types.ARRAY:
			return value;
		case Types.BIGINT:
			// The BigDecimal's text is parsed into a BigInteger. A value with a fractional part,
			// such as 1.5, makes that constructor throw NumberFormatException.
			if(value instanceof BigDecimal)
			{
				BigDecimal bd = (BigDecimal)value;
				return new BigInteger(bd.toString());		
			}
			else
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
			// A java.sql.Date is kept. A Timestamp is turned into text and given to
			// Tools.getObjectValueForTimeStamp4ORA with _timestampFormat.
			if(value instanceof java.sql.Date) 
				return (java.sql.Date)value;
			else if(value instanceof java.sql.Timestamp)
			{
				String tmp = ((java.sql.Timestamp)value).toString();
				return Tools.getObjectValueForTimeStamp4ORA(tmp, this._timestampFormat);
			}
			else
				return value;
		case Types.DECIMAL:
			return value;
		case Types.DISTINCT:
			return value;
		case Types.DOUBLE:
			// doubleValue drops trailing zeros of the decimal, so 2.50 becomes Double 2.5.
			if(value instanceof BigDecimal)
			{
				BigDecimal bd = (BigDecimal)value;
				return new Double(bd.doubleValue());		
			}
			else
				return value;
			
		case Types.NUMERIC:
		case Types.FLOAT:
		case Types.REAL:
			// A BigDecimal of scale 0 becomes an Integer only if the field scale is also 0 and the
			// value fits (a larger whole number gives a BigInteger); otherwise a Double. For example
			// 42 with field scale 0 gives Integer 42, 42 with field scale 2 gives Double 42.0, and
			// 3.50 gives Double 3.5.
			if(value instanceof BigDecimal)
			{
				BigDecimal bd = (BigDecimal)value;
				int scala = bd.scale();
				if(scala == 0)
				{
					// A bitLength below 32 means the value fits an int. For example, 2147483647
					// and -2147483648 both have bitLength 31 and become Integer, while 2147483648
					// has bitLength 32 and stays a BigInteger.
					if (_scale == 0)
						return bd.toBigInteger().bitLength() < 32 ? (Object) new Integer(bd.intValue()) : bd.toBigInteger();
					else
						return new Double(bd.doubleValue());
				}
				else
					return new Double(bd.doubleValue());
			}
			else
				return value;
			
		case Types.INTEGER:
			// intValue discards any fraction, so 7.9 gives 7. A value beyond the int range keeps
			// only its low 32 bits.
			if(value instanceof BigDecimal)
			{
				BigDecimal bd = (BigDecimal)value;
				return new Integer(bd.intValue());		
			}
			else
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
		case Types.NVARCHAR:
			return value;
		case Types.OTHER:
				return  value;
		case Types.REF:
			return value;
		case Types.BIT:
		case Types.TINYINT:
		case Types.SMALLINT:
			// A Short under BIT, TINYINT or SMALLINT becomes an Integer of the same value.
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
			// Both branches return the value unchanged, so TIMESTAMP is effectively a
			// pass-through.
			if(value instanceof java.sql.Timestamp)
			{
				java.sql.Timestamp t = (java.sql.Timestamp)value;
				return t;
			}
			else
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
			// trace is printed and the result is empty, and the numeric cases below repeat this.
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
		// Character types are cast directly, so a value of another class throws
		// ClassCastException.
		case Types.CHAR:
			_stringValue = (String)value;
			break;
		case Types.CLOB:
			_stringValue = "";
			break;
		case Types.DATALINK:
			_stringValue = "";
			break;
		// A Date prints as yyyy-mm-dd, and a Timestamp keeps its first ten characters. Any other
		// class leaves the result null.
		case Types.DATE:
			if(value instanceof java.sql.Date)
				_stringValue = ((java.sql.Date)value).toString();
			else if(value instanceof java.sql.Timestamp)
			{	
				String tmp = ((java.sql.Timestamp)value).toString();
				_stringValue = tmp.substring(0,10);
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
		case Types.JAVA_OBJECT:
			_stringValue = "";
			break;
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
		// OTHER gives empty text whatever the value holds.
		case Types.OTHER:
			_stringValue =  "";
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
		
		// A null value shows as empty text. Apart from DATE, the cases match mapTypesAsString.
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
			// Only a java.sql.Date is shown, reordered from yyyy-mm-dd to dd.mm.yyyy by slicing at
			// indexes 8, 5 to 7 and 0 to 4. A Timestamp shows as empty text.
			display = "";
			if(value instanceof java.sql.Date)
			{
				String d = ((java.sql.Date)value).toString();
				display = d.substring(8);
				display = display + "." + d.substring(5,7);
				display = display + "." + d.substring(0,4);
			}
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
		case Types.JAVA_OBJECT:
			display = "";
			break;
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
		// OTHER shows as empty text here as well.
		case Types.OTHER:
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
}
