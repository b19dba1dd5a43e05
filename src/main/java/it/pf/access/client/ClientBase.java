/*
 * Provides the shared base for clients that copy farm-registry beans into a local Access (MDB) or
 * H2 database. The constructor reads connection settings from ConfigSingleton. createTable derives
 * a CREATE TABLE statement from a bean's getters. mapObj2DataRow turns a bean into a DataRow of
 * key columns followed by getter values. The insertDB overloads write the DataRow vectors held in
 * the protected fields, one row per connection, to the file named by DBfile. setDBfile must be
 * called before createTable or insertDB, because both open getDirectConnection(getDBfile()).
 */
package it.pf.access.client;

import it.eng.bean.fascicoloInterno2.xsd.ConduzioneParticellaType;
import it.eng.bean.fascicoloInterno2.xsd.ContrattoType;
import it.eng.bean.fascicoloInterno2.xsd.DatiAziendaType;
import it.eng.bean.fascicoloInterno2.xsd.IscrizioneType;
import it.eng.bean.fascicoloInterno2.xsd.MacrousoType;
import it.eng.bean.fascicoloInterno2.xsd.ParticellaType;
import it.eng.bean.fascicoloInterno2.xsd.PersonaType;
import it.eng.bean.fascicoloInterno2.xsd.ProprietarioType;
import it.eng.bean.fascicoloInterno2.xsd.UnitaAziendaleType;
import it.eng.bean.fascicoloInterno2.xsd.UnitaVitataType;
import it.eng.bean.fascicoloInterno2.xsd.VitignoType;
import it.eng.bean.fascicoloInterno2.xsd.ZonaType;
import it.pf.access.builder.Initialize;
import it.pf.access.builder.Keys;
import it.pf.base.ConfigSingleton;
import it.pf.base.ObjectBean;
import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class ClientBase {
	private String error;
	/**
	 * Selects the driver in getDirectConnection and the BigDecimal column type in createTable; it
	 * stays MDB when no configuration is found.
	 */
	private String localDBtype = "MDB";
	private String userid = null;
	// Bean
	protected DatiAziendaType obanagrafica; // azienda
	protected PersonaType[] obpersone; // persone
	protected UnitaAziendaleType[] obunita; // unita
	protected ParticellaType[] obparticelle; // particelle
	protected ConduzioneParticellaType obconduzioni; // conduzioni
	protected ZonaType[] obzone; // zone
	protected ContrattoType[] obcontratti; // contratti
	protected MacrousoType[] obmacrousi; // macrousi
	protected ProprietarioType[] obproprietari; // proprietari
	protected UnitaVitataType[] obuuvv; // unita_vitate
	protected VitignoType[] obvitigni; // vitigni
	protected IscrizioneType[] obiscrizioni; // iscrizioni_uuvv
	// beans
	protected Vector anagrafica;
	protected Vector persone;
	protected Vector unita;
	protected Vector particelle;
	protected Vector conduzioni;
	protected Vector zone;
	protected Vector contratti;
	protected Vector macrousi;
	protected Vector proprietari;
	protected Vector uuvv;
	protected Vector vitigni;
	protected Vector iscrizioni;
	protected Vector pianocolturale;
	
	/**
	 * Database file opened for every createTable and insertDB call; it stays null until setDBfile
	 * is called.
	 */
	private String DBfile; // imposto per creare il database locale
	protected Keys chiavi;
	protected Keys chiavi_uv;
	
	private String databasename;
	private String databasefile;
	private String endpoint_address;
	private String mandato;
	private int timeout;
	/**
	 * Fallback in milliseconds, used when the timeout parameter is missing or does not parse as an
	 * integer.
	 */
	private int timeout_default = 60000;
	/**
	 * Precision and scale appended to DECIMAL columns when the local database is not MDB, e.g. "
	 * DECIMAL(15,4) ".
	 */
	private String decimals = "(15,4)"; // dimensione dei decimali

	public String getDatabasename() {
		return databasename;
	}

	public void setDatabasename(String databasename) {
		this.databasename = databasename;
	}

	public String getDatabasefile() {
		return databasefile;
	}

	public void setDatabasefile(String databasefile) {
		this.databasefile = databasefile;
	}

	/**
	 * Reads each CONFIG:PARAMETERS:PARAMETER entry by its name attribute and applies a default
	 * when the entry is missing; if the singleton is still null after constructing Initialize, no
	 * setter runs, so timeout stays 0 and endpoint_address and mandato stay null.
	 */
	public ClientBase() {
		ObjectBean config = ConfigSingleton.getResources();
		if (config == null) {
			// The new instance is discarded; only the second getResources() call decides whether
			// configuration is available.
			new Initialize();
			config = ConfigSingleton.getResources();
		}
		if (config != null) {
			ObjectBean ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "DB");
			String str = ob != null ? ob.getAttributeValueAsString("value") : "MDB";
			// A missing DB, or any value other than MDB or H2, falls back to MDB.
			if (!str.equals("MDB") && !str.equals("H2")) {
				setLocalDBtype("MDB");
			} else {
				setLocalDBtype(str);
			}

			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "databasename");
			if (ob != null) {
				str = ob.getAttributeValueAsString("value");
				setDatabasename(str);
			} else {
				setDatabasename("potvit");
			}

			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "databasefile");
			if (ob != null) {
				str = ob.getAttributeValueAsString("value");
				setDatabasefile(str);
			} else {
				setDatabasefile("potvit.mdb");
			}
			
			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "endpoint_address");
			if (ob != null){
				String url = ob.getAttributeValueAsString("value");
				if (url != null){
					try {
						// validates the address before storing it
						new URL(url);
						setEndpoint_address(url);
					} catch (MalformedURLException e) {
						// A malformed address is only printed, so endpoint_address stays null.
						e.printStackTrace();
					}
				}
			}
			
			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "timeout");
			if (ob != null){
				str = ob.getAttributeValueAsString("value");
				// The text is parsed by setTimeout(String), so "30000" gives 30000 and "abc" falls
				// back to 60000.
				setTimeout(str);
			} else {
				setTimeout(timeout_default);
			}
			
			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "mandato");
			if (ob != null){
				str = ob.getAttributeValueAsString("value");
				setMandato(str);
			} else {
				setMandato("FASCICOLO_INTERNO_V2_REP");
			}
			
			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "userid");
			if (ob != null) setUserid(ob.getAttributeValueAsString("value"));
		}
	}

	/**
	 * Only the exact strings "MDB" and "H2" are distinguished; any other value set through
	 * setLocalDBtype opens an MDB connection.
	 */
	public Connection getDirectConnection(String db_filename) {
		if (localDBtype.equals("MDB")) {
			return getMDBConnection(db_filename);
		} else if (localDBtype.equals("H2")) {
			return getH2Connection(db_filename);
		} else {
			return getMDBConnection(db_filename);
		}
	}

	/**
	 * Returns null when the driver cannot be loaded or the connection fails, and callers skip
	 * their work on null; the file name is trimmed before it is put into the URL.
	 */
	private Connection getMDBConnection(String mdb_filename) {
		if (System.getProperty("os.name").startsWith("W")) {
			// windows os
			try {
				Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
				String database = "jdbc:odbc:" + "Driver={Microsoft Access Driver (*.mdb)};DBQ=";
				database += mdb_filename.trim() + ";DriverID=22;READONLY=true}";
				Connection con = DriverManager.getConnection(database, "", "");
				return con;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Class.forName("com.hxtt.sql.access.AccessDriver");
				String database = "jdbc:access:///" + mdb_filename.trim();
				Connection con = DriverManager.getConnection(database, "", "");
				return con;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	private Connection getH2Connection(String db_filename) {
		// h2 database
		try {
			Class.forName("org.h2.Driver").newInstance();
			// Opens an embedded file database at the given path with user "sa" and an empty
			// password.
			String database = "jdbc:h2:file:" + db_filename.trim();
			Connection con = DriverManager.getConnection(database, "sa", "");
			return con;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void execSQL(Connection con, String stmt) throws SQLException {
		Statement s = con.createStatement();
		s.execute(stmt );
	}

	/**
	 * Builds one column per public getter that returns String, BigInteger, BigDecimal or Integer,
	 * named by the getter without "get". Because the first column is appended after key with only
	 * a tab, the key fragment must carry its own trailing separator; for key "codice VARCHAR(20),"
	 * and getters getNome (String) and getSuperficie (BigDecimal) under H2 it yields "create table
	 * zone ( codice VARCHAR(20),\tNome VARCHAR(255) ,\tSuperficie DECIMAL(15,4) )".
	 */
	protected void createTable(String table, String key, Object obj) {
		// getMethods returns public methods in no guaranteed order, so column order can differ
		// between runs.
		Method[] methods = obj.getClass().getMethods();
		String createTable = "create table " + table + " ( " + key;
		boolean firstloop = true;
		for (int j = 0; j < methods.length; j++) {
			Method method = methods[j];
			String nome = method.getName();
			// Skips serialization helpers and getClass, which would otherwise be taken as columns.
			if (nome != null && nome.startsWith("get") && !nome.equals("getSerializer") && !nome.equals("getDeserializer")
					&& !nome.equals("getOMElement") && !nome.equals("getPullParser") && !nome.equals("getTypeDesc")
					&& !nome.equals("getSerializer") && !nome.equals("getClass") && !nome.equals("getClasse")) {
				Class rc = method.getReturnType();
				if (rc.getName().equals("java.lang.String") || rc.getName().equals("java.math.BigInteger")
						|| rc.getName().equals("java.math.BigDecimal") || rc.getName().equals("java.lang.Integer")) {
					String n = nome.substring(3); // toglie get
					String t = rc.getName();
					String p;
					// java.math.BigInteger -> int,
					// java.math.BigDecimal -> number or decimal,
					// java.lang.String -> varchar(255)
					if (t.equals("java.math.BigInteger") || t.equals("java.lang.Integer")) {
						p = " NUMBER "; // int
					} else if (t.equals("java.math.BigDecimal")) {
						if (localDBtype.equals("MDB")) {
							p = " NUMBER ";
						} else {
							p = " DECIMAL" + decimals + " ";
						}
					} else if (t.endsWith("java.lang.String")) {
						p = " VARCHAR(255) ";
					} else {
						p = null;
					}
					// Later columns get a leading comma unless the statement so far, trimmed,
					// already ends with one.
					if (!firstloop) {
						if (p != null) {
							// divisione se è l'ultimo carattere
							String tmp = createTable.trim();
							if (tmp.endsWith(",")) {
								createTable += " \t" + n + p;
							} else {
								createTable += ",\t" + n + p;
							}
						}
					} else {
						if (p != null) {
							createTable += "\t" + n + p;
						} // else strange... skip!
						firstloop = false;
					}
				}
			}
		}
		createTable += ")";
		// Every statement opens and closes its own connection; a SQLException is printed and the
		// method returns normally.
		Connection con = getDirectConnection(getDBfile());
		if (con != null) {
			try {
				execSQL(con, createTable);
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public String getDBfile() {
		return DBfile;
	}

	public void setDBfile(String bfile) {
		DBfile = bfile;
	}

	/**
	 * Copies the first kfrom.size() name/value pairs into the same positions of a new Keys of size
	 * newsize; slots beyond that stay as the Keys constructor leaves them.
	 */
	protected Keys cloneKeys(Keys kfrom, int newsize) {
		Keys nk = new Keys(newsize);
		for (int i = 0; i < kfrom.size(); i++) {
			String name = kfrom.getName(i);
			Object value = kfrom.getValue(i);
			nk.replaceKey(i, name, value);
		}
		return nk;
	}

	/**
	 * Copies each non-null getter value to the setter of the same suffix on the target whose
	 * parameter type is exactly the runtime class of the value. When the setter takes a supertype
	 * or a primitive, getMethod throws NoSuchMethodException and the property is skipped. Null
	 * values are not copied, so the target keeps what it had, and exceptions from invoke propagate
	 * to the caller.
	 */
	protected void copyBean(Object from, Object to) throws Exception {
		Method[] methods = from.getClass().getMethods();
		for (int j = 0; j < methods.length; j++) {
			Method methodget = methods[j];
			String nome = methodget.getName();
			if (nome != null // name cannot be null
					&& nome.startsWith("get") // only valid methods
					&& !nome.equals("getSerializer")
					&& !nome.equals("getDeserializer")
					&& !nome.equals("getOMElement")
					&& !nome.equals("getPullParser")
					&& !nome.equals("getTypeDesc")
					&& !nome.equals("getSerializer")
					&& !nome.equals("getClass") 
					&& !nome.equals("getClasse")) {
				Object value = methodget.invoke(from, null);
				if (value != null) {
					try {
						Method methodset = to.getClass().getMethod(
								"set" + methodget.getName().substring(3),
								new Class[] { value.getClass() });
						if (methodset != null) {
							methodset.invoke(to, new Object[] { value });
						}
					} catch (NoSuchMethodException nsme) {
						// skip to next method
					}
				}
			}
		}
	}

	/**
	 * Builds a DataRow with the key columns first, at positions 0 to keys.size()-1, followed by
	 * one column per qualifying getter; e.g. one key and three getters give a 4-column row. With
	 * null keys, getter columns start at position 0.
	 */
	protected DataRow mapObj2DataRow(Keys keys, Object obj) throws Exception {
		Method[] methods = obj.getClass().getMethods();
		ArrayList names = new ArrayList();
		ArrayList values = new ArrayList();
		for (int j = 0; j < methods.length; j++) {
			Method method = methods[j];
			String nome = method.getName();
			if (nome != null && nome.startsWith("get")
					&& !nome.equals("getSerializer")
					&& !nome.equals("getDeserializer")
					&& !nome.equals("getOMElement")
					&& !nome.equals("getPullParser")
					&& !nome.equals("getTypeDesc")
					&& !nome.equals("getSerializer")
					&& !nome.equals("getClass")
					&& !nome.equals("getClasse") // primitiva non utilizzata,
					&& !nome.endsWith("Length")) {
				Class rc = method.getReturnType();
				String t = rc.getName();
				if (t.equals("java.math.BigInteger")
						|| t.equals("java.math.BigDecimal")
						|| t.equals("java.lang.Integer")
						|| t.endsWith("java.lang.String")) {
					Object res = method.invoke(obj, null);
					if (!(res instanceof Object[])) {
						names.add(nome.substring(3));
						values.add(res);
					}
				}
			}
		}
		DataRow dr = null;
		int pos = 0;
		if (keys != null) {
			dr = new DataRow(names.size() + keys.size());
			for (int i = 0; i < keys.size(); i++) {
				String fname = keys.getName(i);
				// SQL type is chosen from the runtime value, so a null value or any unlisted class
				// is typed VARCHAR.
				int type = java.sql.Types.VARCHAR; // STRING = 12;
				Object dato = keys.getValue(i);
				if (dato instanceof String) {
					type = java.sql.Types.VARCHAR; // STRING = 12;
				} else if (dato instanceof Integer) {
					type = java.sql.Types.INTEGER; // INTEGER = 4;
				} else if (dato instanceof BigInteger) {
					type = java.sql.Types.INTEGER; // INTEGER = 4;
				} else if (dato instanceof BigDecimal) {
					type = java.sql.Types.DECIMAL; // DECIMAL = 3;
				} else {
					type = java.sql.Types.VARCHAR; // STRING = 12;
				}
				DataField keydf = new DataField(fname, type, dato);
				dr.addColumn(pos++, keydf);
			}
		} else {
			dr = new DataRow(names.size());
		}
		// {for} cycle for other fields
		for (int i = 0; i < names.size(); i++) {
			int type = java.sql.Types.VARCHAR; // STRING = 12;
			Object dato = values.get(i);
			if (dato instanceof String) {
				type = java.sql.Types.VARCHAR; // STRING = 12;
			} else if (dato instanceof Integer) {
				type = java.sql.Types.INTEGER; // INTEGER = 4;
			} else if (dato instanceof BigInteger) {
				type = java.sql.Types.INTEGER; // INTEGER = 4;
			} else if (dato instanceof BigDecimal) {
				type = java.sql.Types.DECIMAL; // DECIMAL = 3;
			} else {
				type = java.sql.Types.VARCHAR; // STRING = 12;
			}
			DataField df = new DataField((String) names.get(i), type, dato);
			// Offset by pos so getter columns follow the key columns without overwriting them.
			dr.addColumn(i + pos, df);
		}
		return dr;
	}

	/**
	 * Inserts the tables in a fixed order and stops at the first call that returns false;
	 * pianocolturale and obconduzioni are not written here.
	 */
	public boolean insertDB() {
		// table: azienda
		boolean rc = insertDB("azienda", anagrafica);
		if (!rc)
			return false;
		// table: persone
		rc = insertDB("persone", persone);
		if (!rc)
			return false;
		// table: unita
		rc = insertDB("unita", unita);
		if (!rc)
			return false;
		// table: particelle
		rc = insertDB("particelle", particelle);
		if (!rc)
			return false;
		// table: conduzioni
		rc = insertDB("conduzioni", conduzioni);
		if (!rc)
			return false;
		// table: zone
		rc = insertDB("zone", zone);
		if (!rc)
			return false;
		// table: contratti
		rc = insertDB("contratti", contratti);
		if (!rc)
			return false;
		// table: macrousi
		rc = insertDB("macrousi", macrousi);
		if (!rc)
			return false;
		// table: proprietari
		rc = insertDB("proprietari", proprietari);
		if (!rc)
			return false;
		// table: unita_vitate
		rc = insertDB("unita_vitate", uuvv);
		if (!rc)
			return false;
		// table: vitigni
		rc = insertDB("vitigni", vitigni);
		if (!rc)
			return false;
		// table: iscrizioni_uuvv
		rc = insertDB("iscrizioni_uuvv", iscrizioni);
		if (!rc)
			return false;
		return true;
	}

	/**
	 * A null vector means the table is not handled and an empty one means there are no rows; both
	 * count as success. Each row gets its own INSERT with columns from getCols and one placeholder
	 * per column. A SQLException on one row is printed and the loop moves to the next row, so the
	 * method returns true in every case.
	 */
	public boolean insertDB(String table, Vector data) {
		if (data == null)
			// non gestito, non è un errore
			return true;
		if (data.size() == 0)
			// gestito, ma non ci sono dati
			return true;
		// insert prefix
		Iterator it = data.iterator();
		while (it.hasNext()) {
			String stmt = "INSERT INTO " + table;
			String cols = " (";
			String values = " VALUES(";
			DataRow dr = (DataRow) it.next();
			cols += getCols(dr) + ") ";
			values += getPlaceholders(dr) + ")";
			stmt += cols + values;
			// A new connection is opened for each row; when it is null the row is silently not
			// inserted.
			Connection con = getDirectConnection(getDBfile());
			if (con != null) {
				try {
					PreparedStatement ps = con.prepareStatement(stmt);
					bindValues(ps, dr);
					ps.executeUpdate();
					ps.close();
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Inserts every row of data into table.
	 *
	 * @param table - name of the target table
	 * @param data - rows (DataRow) to insert
	 * @param otable - object whose declared field types decide how each value is written
	 * @return always true
	 */
	public boolean insertDB(String table, Vector data, Object otable) {
		// Differs from insertDB(String, Vector) only in binding: column types come from the
		// declared fields of otable rather than from each DataField's SQL type.
		if (data == null)
			// non gestito, non è un errore
			return true;
		if (data.size() == 0)
			// gestito, ma non ci sono dati
			return true;
		// insert prefix
		Iterator it = data.iterator();
		while (it.hasNext()) {
			String stmt = "INSERT INTO " + table;
			String cols = " (";
			String values = " VALUES(";
			DataRow dr = (DataRow) it.next();
			cols += getCols(dr) + ") ";
			values += getPlaceholders(dr) + ")";
			stmt += cols + values;
			Connection con = getDirectConnection(getDBfile());
			if (con != null) {
				try {
					PreparedStatement ps = con.prepareStatement(stmt);
					bindValues(ps, dr, otable);
					ps.executeUpdate();
					ps.close();
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Reads column 0 unconditionally, so the row needs at least one column; columns codice and
	 * Nome give "codice,Nome".
	 */
	private String getCols(DataRow dr) {
		String cols = dr.getColumn(0).getName();
		for (int i = 1; i < dr.getColumnSize(); i++) {
			cols += "," + dr.getColumn(i).getName();
		}
		return cols;
	}

	/**
	 * Yields one placeholder per column, e.g. "?,?" for two columns, matching getCols position by
	 * position.
	 */
	private String getPlaceholders(DataRow dr) {
		String values = "?";
		for (int i = 1; i < dr.getColumnSize(); i++) {
			values += ",?";
		}
		return values;
	}

	/**
	 * The first column is bound without a null check; later null values are bound with setNull and
	 * the column's SQL type, VARCHAR as a string, and every other type through setNumber.
	 */
	private void bindValues(PreparedStatement ps, DataRow dr) throws SQLException {
		DataField df = dr.getColumn(0);
		if (df.getSqlType() == java.sql.Types.VARCHAR) {
			ps.setString(1, parseValue(df.getStringValue()));
		} else {
			setNumber(ps, 1, parseValue(df.getStringValue()));
		}
		for (int i = 1; i < dr.getColumnSize(); i++) {
			df = dr.getColumn(i);
			if (df.getObjectValue() == null) {
				ps.setNull(i + 1, df.getSqlType());
			} else if (df.getSqlType() == java.sql.Types.VARCHAR) {
				ps.setString(i + 1, parseValue(df.getStringValue()));
			} else {
				setNumber(ps, i + 1, parseValue(df.getStringValue()));
			}
		}
	}

	/**
	 * The first column is always bound as a string. Every other column looks up the field of
	 * otable whose name matches case-insensitively, e.g. column "Superficie" matches field
	 * "superficie", and the field's declared type, not the value, picks the binding. String-typed
	 * fields take the string branch before the null check.
	 */
	private void bindValues(PreparedStatement ps, DataRow dr, Object otable) throws SQLException {
		DataField df = dr.getColumn(0);
		// must always have "codice" key... type string
		ps.setString(1, parseValue(df.getStringValue()));
		String type = null;
		for (int i = 1; i < dr.getColumnSize(); i++) {
			df = dr.getColumn(i);
			type = getFieldType(df.getName(), otable);
			if (type.equals("java.lang.String")) {
				ps.setString(i + 1, parseValue(df.getStringValue()));
			} else if (df.getObjectValue() == null) {
				ps.setNull(i + 1, df.getSqlType());
			} else {
				String v = parseValue(df.getStringValue());
				// An empty numeric value after quote replacement is stored as 0 instead of failing
				// in BigDecimal parsing.
				if (v.length() == 0
						&& (type.equals("java.math.BigInteger")
								|| type.equals("java.math.BigDecimal") || type
									.equals("java.lang.Integer"))) {
					v = "0";
				}
				setNumber(ps, i + 1, v);
			}

		}
	}

	/**
	 * Trims and parses the value as BigDecimal, so " 3.25 " binds 3.25; text that does not parse,
	 * such as "12,5", is bound as the untrimmed string instead.
	 */
	private void setNumber(PreparedStatement ps, int index, String v) throws SQLException {
		try {
			ps.setBigDecimal(index, new BigDecimal(v.trim()));
		} catch (NumberFormatException nfe) {
			ps.setString(index, v);
		}
	}

	public String parseValue(String s) {
		// single quotes are stored as blanks
		String ret = s.replace('\'', ' ');
		return ret;
	}

	/**
	 * Searches only fields declared in the object's own class, not inherited ones, and returns
	 * null when no name matches.
	 */
	private String getFieldType(String fieldname, Object otable) {
		Field[] fields = otable.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if (fieldname.equalsIgnoreCase(fields[i].getName())) {
				return fields[i].getType().getName();
			}
		}
		return null;
	}

	public String getLocalDBtype() {
		return localDBtype;
	}

	public void setLocalDBtype(String localDBtype) {
		this.localDBtype = localDBtype;
	}

	public String getEndpoint_address() {
		return endpoint_address;
	}

	public void setEndpoint_address(String endpoint_address) {
		this.endpoint_address = endpoint_address;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	
	/**
	 * Non-numeric text, e.g. "abc", sets the 60000 ms default instead of throwing.
	 */
	public void setTimeout(String timeout) {
		try {
			this.timeout = new Integer(timeout).intValue();
		} catch (NumberFormatException nfe) {
			this.timeout = this.timeout_default;
		}
	}

	/**
	 * Records the message for getError before printing the stack trace; the message stays null
	 * when the exception has none.
	 */
	public void gestError(Exception e) {
		setError(e.getMessage());
		e.printStackTrace();
		// Any message containing "autenticazione fallit" (fallita or fallito) ends the JVM with
		// status 9.
		if (e.getMessage() != null && e.getMessage().contains("autenticazione fallit")) {
			System.exit(9);
		}
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getMandato() {
		return mandato;
	}

	public void setMandato(String mandato) {
		this.mandato = mandato;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
