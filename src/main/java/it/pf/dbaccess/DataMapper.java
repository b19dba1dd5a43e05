package it.pf.dbaccess;

/**
 * This class is used to map types
 * in order to generalize the database in use
 *
 */
public abstract class DataMapper {
	
	/**
	 * Null until a caller sets them; DataField writes both before every mapping call.
	 */
	protected String _dateFormat = null;
	protected String _timestampFormat = null;
	
	/**
	 * Leaves both formats null.
	 */
	public DataMapper() {
		
		
		
	}
	
	/**
	 * Takes the date format first, then the timestamp format.
	 */
	public DataMapper(String df, String tf) {
		
		this._dateFormat = df;
		this._timestampFormat = tf;
		
	}

	/**
	 * 
	 * @return date format
	 */
	public String get_dateFormat() {
		return _dateFormat;
	}

	/**
	 * Set date format
	 * 
	 * @param format
	 */
	public void set_dateFormat(String format) {
		this._dateFormat = format;
	}
	
	
	/**
	 * 
	 * @return	timestamp format
	 */
	public String get_timestampFormat() {
		return _timestampFormat;
	}

	/**
	 * Set timestamp format
	 * 
	 * @param format
	 */
	public void set_timestampFormat(String format) {
		this._timestampFormat = format;
	}
	
	/**
	 * Converts a value read for the given sql type into the object kept by a field
	 */
	public abstract Object mapTypesAsObject(int sqlType, int scale, Object value);
	
	/**
	 * Converts a value of the given sql type into its string form
	 */
	public abstract String mapTypesAsString(int sqlType, Object value);
	
	/**
	 * Converts a value of the given sql type into the text shown to the user
	 */
	public abstract String mapTypesForDisplay(int sqlType, Object value);
}
