/*
 * Holds one record as an ordered list of DataField columns, plus a map from each upper-cased
 * column name to its list position, so a column can be found by index or by name in any case. Rows
 * are built column by column with addColumn. The static append, delete and add helpers build a new
 * row and leave their arguments as they were. Like the copy constructor and clone, these helpers
 * share the DataField objects with the source row. A row can be rendered as an ObjectBean, as
 * Properties, as a name=value string or as CSV lines.
 */
package it.pf.dbaccess;

import it.pf.base.ObjectBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class DataRow implements Serializable,Cloneable {
	
	private ArrayList _columns;
	/**
	 * Keys are upper-cased column names and values are the Integer position in _columns; every
	 * lookup by name goes through this map.
	 */
	private HashMap _columnsMap = null;
	
	public DataRow() {
		_columns = new ArrayList();
		_columnsMap = new HashMap();
	}
	
	/**
	 * columnsSize only sets the initial capacity of the list; the new row is still empty.
	 */
	public DataRow(int columnsSize) {
		_columns = new ArrayList(columnsSize);
		_columnsMap = new HashMap();
	}
	
	public DataRow(DataRow dr) {		
		_columns = new ArrayList(dr.size());
		_columnsMap = new HashMap();
		for (int i=0; i<dr.size();i++) {
			DataField df = dr.getColumn(i);
			addColumn(i,df);
		}		
	}

	public void addColumn(int position, DataField dataColumn) {
		_columns.add(position,dataColumn);
		// A later column with the same name in any case replaces the earlier map entry, so lookups
		// by name find the last one added.
		_columnsMap.put(dataColumn.getName().toUpperCase(), new Integer(position));
	}
	
	public void setColumn(int position, DataField dataColumn) {
		// A position at or past the current size is ignored.
		if(position<_columns.size()) _columns.set(position,dataColumn);
	}
	
	public DataField getColumn(int position) {
		if(position<_columns.size()) return (DataField)_columns.get(position);
		else return null;
	}
	
	public DataField getColumn(String columnName) {
		// The name is upper-cased, so "code" and "CODE" find the same column.
		Object o  = _columnsMap.get(columnName.toUpperCase());
		if(o==null)  {
			return null;
		} else {
			int position = ((Integer) _columnsMap.get(columnName.toUpperCase())).intValue();
			return getColumn(position);
		}
	}
	
	public int getColumnPosition(String columnName) {
		Integer xp = (Integer) _columnsMap.get(columnName.toUpperCase());
		// Returns -1 when no column has that name.
		if(xp==null) {
			return -1;
		} else {
		   int position = xp.intValue();
		   return position;
		}
	}
	
	public void updateColumn(String columnName,Object new_value) {
		DataField t = getColumn(columnName);
		int pt = getColumnPosition(columnName);
		if(pt>=0) {
			// The field is changed in place, so any other row sharing this DataField object sees
			// the new value; only a String value also sets the string value directly.
			t.setObjectValue(new_value);
			if(new_value instanceof String) {
				t.setStringValue((String)new_value);
			}		 
			setColumn(pt,t);
		}
	}
	
	public boolean contains(DataField df) {

		if(df==null) return false;
		
		for (int i=0; i<_columns.size(); i++) {
			DataField dfthis =  (DataField) _columns.get(i);
			// Membership is decided by DataField.equals, not by the name map.
			if(df.equals(dfthis)) return true;
		}

		return false;
		
	}
	
	public int getColumnSize() {
		return _columns.size();
	}
	
	public int size() {
		return _columns.size();
	}

	public ObjectBean getObjectBean() {
		
		ObjectBean sb = new ObjectBean("ROW");
		
		Object columnObjectValue = null;
		String columnName = null;
		
		for (int i=0 ;i<_columns.size(); i++) {			
			columnObjectValue =  ((DataField)_columns.get(i)).getObjectValue();
			columnName = ((DataField)_columns.get(i)).getName();
			// Columns whose object value is null are left out of the bean.
			if(columnObjectValue!=null) sb.setAttribute(columnName,columnObjectValue);
		}		
		return sb;
	}
	
	public Properties getAsProperties() {
		
		Properties prop = new Properties();		
		
		for (int i=0; i<_columns.size(); i++) {
			DataField df = getColumn(i);
			prop.put(df.getName(), df.getStringValue());
		}
		return prop;		
	}
	
	public static DataRow append(DataRow dr,DataRow to) {
		
		// newsize only sizes the new list. The columns of to come first, then those of dr, so
		// append(row(A,B), row(X)) gives (X,A,B).
		int newsize = dr.size() + to.size();
		DataRow result = new DataRow(newsize);
		
		int pos=0;
		for (int i=0;i<to.size(); i++) {
			DataField df = to.getColumn(i);
			result.addColumn(pos, df);
			pos++;
		}
		
		for(int i=0;i<dr.size(); i++) {
			DataField df = dr.getColumn(i);
			result.addColumn(pos,df);
			pos++;
		}
		
		return result;
	}
	
	@Override
	public DataRow clone() {
		DataRow n;
		try {
			n = (DataRow) super.clone();
			// the clone gets its own list and map, so columns added to it stay out of this row
			n._columns = (ArrayList) _columns.clone();
			n._columnsMap = (HashMap) _columnsMap.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			n=null;
		}
		return n;
	}
	
	public static DataRow delete(DataRow dr,int pos) {
		
		int newsize = dr.size() - 1;
		DataRow result = new DataRow(newsize);
		int p=0;
		
		for(int i=0; i<dr.size();i++) {
			// If pos is outside 0..size-1, no column is skipped and the result is a full copy.
			if(i!=pos) {
				DataField df = dr.getColumn(i);
				result.addColumn(p, df);
				p++;
			}
		}
		
		return result;
		
	}
	
public static DataRow delete(DataRow dr,String name) {
		
		int newsize = dr.size() - 1;
		DataRow result = new DataRow(newsize);
		int p=0;
		
		for(int i=0; i<dr.size();i++) {
			DataField df = dr.getColumn(i);
			// This name match is exact and case-sensitive, unlike getColumn(String), and it drops
			// every column with that name.
			if(!df.getName().equals(name)) {
				result.addColumn(p, df);
				p++;
			}
		}
		return result;
		
	}
	
	public static DataRow add(DataRow dr, DataField df) {
		int newsize = dr.size() + 1;
		DataRow result = new DataRow(newsize);
		int p=0;
		for(int i=0; i<dr.size();i++) {
			DataField dfo = dr.getColumn(i);
			result.addColumn(i, dfo);
			p++;
		}
		// The new field goes after all existing columns, at position size.
		result.addColumn(p, df);
		return result;
	}

	@Override
	public String toString() {
		
		String result = "";
		for(int i=0; i<size();i++) {
			DataField df = getColumn(i);
			// Each column becomes name=value followed by a semicolon, so a row with A=1 and B=x
			// prints A=1;B=x;.
			result += df.getName() + "="
			+ df.getStringValue() + ";";
		}
		return result;
	}
	
	public String toCSVSHeaderString() {
		
		String result = "";
		for(int i=0; i<size();i++) {
			DataField df = getColumn(i);
			// Every name, the last one included, is followed by a comma, and one newline ends the
			// header line.
			result += df.getName() + ",";
		}
		result +="\n";
		return result;
	}
	
	public String toCSVString() {
		
		String result = "";
		for(int i=0; i<size();i++) {
			DataField df = getColumn(i);
			// Values are written as their string values with no quoting, each followed by a comma.
			result += df.getStringValue() + ",";
		}
		result +="\n";
		return result;
	}

}
