/*
 * Converts column values read through the Oracle driver into Java objects, into stored strings and
 * into display strings, each chosen by the java.sql.Types code of the column. mapTypesAsObject
 * turns driver number types (BigDecimal, Short) into Integer, BigInteger or Double, and turns
 * oracle.sql.TIMESTAMP into java.sql.Timestamp. The two string methods share their branches except
 * for dates: the stored form keeps yyyy-mm-dd and the display form reorders it. A null value gives
 * null in mapTypesAsObject and the empty string in the two string methods, before any type is
 * looked at.
 */
package it.pf.dbaccess;

import it.pf.utils.Tools;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Types;

public class DataMapper4ORA extends DataMapper {

	@Override
	public Object mapTypesAsObject(int _sqlType, int _scale, Object value) {
		
		// A null value returns here, so no branch below has to handle null.
		if (value==null) return null;
		
		switch (_sqlType) {

			case Types.BIT:
			case Types.TINYINT:
			case Types.SMALLINT: {
				// Short values are widened to Integer; any other class, such as an Integer or
				// BigDecimal from the driver, is returned unchanged.
				if(value instanceof Short) {
					Short x = (Short) value;
					Integer y = new Integer(x.intValue());
					return y;
				} else return value;
			}
				
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY: {
				return value;
			}
				
			case Types.NULL: {
				return value;
			}
				
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			case Types.TIME: {
				return value;
			}
				
			case Types.BIGINT: {
				if(value instanceof BigDecimal) {
					BigDecimal bd = (BigDecimal) value;
					// Converts through the plain decimal text, so values with more digits than a
					// long can hold keep all of them.
					return new BigInteger(bd.toPlainString());
				} else return value;
			}

			case Types.NUMERIC:
			case Types.FLOAT:
			case Types.REAL: {
				
				if(value instanceof BigDecimal) {
					BigDecimal bd = (BigDecimal) value;
					// Integer only when both the value and the column have scale 0 and the value fits;
					// a larger whole number gives a BigInteger. For example, 42 in a column of scale 0
					// gives Integer 42, 42 in a column of scale 2 gives Double 42.0, and 4.5 gives
					// Double 4.5.
					int scala = bd.scale();
					if(scala==0) {
						// A bitLength below 32 means the value lies in the int range: 2147483647
						// has bitLength 31 and gives Integer, 2147483648 has bitLength 32 and
						// gives BigInteger, and -2147483648 also has bitLength 31 and stays an
						// Integer.
						if(_scale==0) return bd.toBigInteger().bitLength() < 32 ? (Object) new Integer(bd.intValue()) : bd.toBigInteger();
						else {
							return new Double(bd.doubleValue());
						}
					} else {
						return new Double(bd.doubleValue());	
					}
				} else return value;
			}

			case Types.INTEGER: {
				if(value instanceof BigDecimal) {
					BigDecimal bd = (BigDecimal) value;
					// intValue drops any fraction, so 4.9 becomes 4, and a value beyond the int
					// range keeps only its low 32 bits.
					return new Integer(bd.intValue());
				} else {
					return value;
				}
				
			}

			case Types.DOUBLE: {
				if(value instanceof BigDecimal) {
					BigDecimal bd = (BigDecimal) value;
					// doubleValue can lose digits that a double cannot hold, for example on long
					// exact decimals.
					return new Double(bd.doubleValue());
				} else {
					return value;
				}
				
			}

			case Types.DATE: {
				
				if (value instanceof java.sql.Date) {
					// this is the default return type
					return value;
				} else if (value instanceof java.sql.Timestamp) {
					
					// A Timestamp in a DATE column is passed as its toString text, yyyy-mm-dd
					// hh:mm:ss.fffffffff, together with the format held in _timestampFormat, and
					// whatever Tools returns becomes the column value.
					String tmp = ((java.sql.Timestamp)value).toString();
					
					Object ox = Tools.getObjectValueForTimeStamp4ORA(tmp,this._timestampFormat);
					return ox;
				}				

			}

			case Types.TIMESTAMP: {
				if (value instanceof oracle.sql.TIMESTAMP) {
					oracle.sql.TIMESTAMP t = (oracle.sql.TIMESTAMP) value;
					try {
						// The Oracle driver type is turned into java.sql.Timestamp; if that
						// conversion throws, the column value becomes null instead of an error.
						return t.timestampValue();
					} catch (Exception e) {
						// FIXME: gestione eccezione non bene definita
						return null;
					}
				}
				else return value;
			}

			case Types.JAVA_OBJECT:
			// DECIMAL has no case of its own in this method, so DECIMAL values reach this branch
			// and are returned unchanged.
			default: {
				return value;
			}

		}
		
	}

	/**
	 * conversione del valore in una stringa per l'oggetto DataField
	 * 
	 */
	@Override
	public String mapTypesAsString(int _sqlType, Object value) {
		
		String _stringValue = null;
		
		// A null value gives the empty string rather than null.
		if (value == null) {
			_stringValue = "";
			return _stringValue;
		}
		
		switch (_sqlType) {

			case Types.BIGINT:
			case Types.DECIMAL:
			case Types.DOUBLE:
			case Types.FLOAT:
			case Types.INTEGER:
			case Types.NUMERIC:
			case Types.SMALLINT:
			case Types.TINYINT:
			case Types.REAL: {	
				
				try {
					// The value's own toString is called by reflection; if the lookup or the call
					// throws, the stack trace is printed and the result is the empty string.
					Method m = value.getClass().getMethod("toString",null);
					_stringValue = (String) m.invoke(value,null);	
				} catch (Exception e) {
					e.printStackTrace();
					_stringValue = "";
				}
				break;
			}
				
			// Binary and BIT values have no text form here and are stored as the empty string.
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY: {
					_stringValue = "";
					break;
			}
				
			case 	Types.BIT: {
				 _stringValue = "";
				 break;				
			}
				
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR: {
				 _stringValue = (String) value;
				 break;				
			}

			case Types.DATE: {
				// this is the default date
				if (value instanceof java.sql.Date) {
					_stringValue = ((java.sql.Date)value).toString();
					 break;	
				}
				else if (value instanceof java.sql.Timestamp) {
					String tmp = ((java.sql.Timestamp)value).toString();
					// Timestamp.toString starts with yyyy-mm-dd, so the first 10 characters keep
					// just the date, in the same form as java.sql.Date above.
					_stringValue = tmp.substring(0,10);
				}
				break;
			}	
			case Types.TIME: {
				_stringValue = ((java.sql.Time)value).toString();
				 break;	
			}

			case Types.TIMESTAMP: {
				_stringValue = ((java.sql.Timestamp)value).toString();
				 break;	
			}
			
			case Types.NULL:
			case Types.JAVA_OBJECT:{
				_stringValue = "";
				 break;	 
			}
			
			default: {
				_stringValue = "";
				break;
			}
		
		}
		
		return _stringValue;
		
		
	}

	@Override
	public String mapTypesForDisplay(int _sqlType, Object value) {

		String display = null;
		
		if (value==null) {
			return new String("");
		}
		
		// The branches match mapTypesAsString except for DATE, which reorders a java.sql.Date and
		// shows any other date value, a Timestamp included, as the empty string.
		switch (_sqlType) {

			case Types.BIGINT:
			case Types.DECIMAL:
			case Types.DOUBLE:
			case Types.FLOAT:
			case Types.INTEGER:
			case Types.NUMERIC:
			case Types.SMALLINT:
			case Types.TINYINT:
			case Types.REAL: {	
				
				try {
					Method m = value.getClass().getMethod("toString",null);
					display = (String) m.invoke(value,null);	
				} catch (Exception e) {
					e.printStackTrace();
					display = "";
				}
				break;
			}
				
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY: {
					display = "";
					break;
			}
				
			case 	Types.BIT: {
				 display = "";
				 break;				
			}
				
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR: {
				 display = (String) value;
				 break;				
			}

			case Types.DATE: {
				if (value instanceof java.sql.Date) {
					String d = ((java.sql.Date)value).toString();
					// yyyy-mm-dd > dd.mm.yyyy
					display = d.substring(8); 
					display += "." + d.substring(5,7);
					display += "." + d.substring(0,4);
				}
				else display = "";
				break;
			}	
			case Types.TIME: {
				display = ((java.sql.Time)value).toString();
				 break;	
			}

			case Types.TIMESTAMP: {
				display = ((java.sql.Timestamp)value).toString();
				 break;	
			}
			
			case Types.NULL:
			case Types.JAVA_OBJECT:{
				display = "";
				 break;	 
			}
			
			default: {
				display = "";
				break;
			}
		
		}
		
		return display;
		
		
	}
	
}
