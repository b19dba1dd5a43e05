/*
 * Turns service bean objects into SQL text files. Reflection over public getters that return
 * String, Integer, BigInteger or BigDecimal yields both CREATE TABLE statements (createTable) and
 * DataRow objects (mapObj2DataRow), and the insertDB methods render those rows as INSERT
 * statements. Every statement is appended, one per line, to a .sql file whose path is
 * destinationDir joined to the file name, so destinationDir must be set before any write. The
 * constructor loads endpoint, timeout, mandato and userid from the shared ConfigSingleton,
 * building an Initialize first when it is empty. The protected Vector fields hold the DataRows
 * that insertDB() writes, one table per Vector, in a fixed order.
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class ClientBaseNew {
	/**
	 * Name of the file, under destinationDir, to which createTable appends every DDL statement.
	 */
	private String ddlfile = "tablesddl.sql";
	/**
	 * Joined to file names by plain string concatenation in writeSQL, so it needs its own trailing
	 * separator: out/ plus persone gives out/persone.sql.
	 */
	private String destinationDir = null;
	private String error;
	private String localDBtype = "MDB";
	private String userid = null;

	protected DatiAziendaType obanagrafica;
	protected PersonaType[]	obpersone;
	protected UnitaAziendaleType[] obunita;
	protected ParticellaType[] obparticelle;
	protected ConduzioneParticellaType obconduzioni;
	protected ZonaType[] obzone;
	protected ContrattoType[] obcontratti;
	protected MacrousoType[] obmacrousi;
	protected ProprietarioType[] obproprietari;
	protected UnitaVitataType[] obuuvv;
	protected VitignoType[] obvitigni;
	protected IscrizioneType[] obiscrizioni;
	
	/**
	 * Each Vector below is read by insertDB(), whose per-table overload casts every element to
	 * DataRow; a null or empty Vector writes nothing.
	 */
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
	private String DBfile;

	protected Keys chiavi;
	protected Keys chiavi_uv;
	
	private String databasename;
	private String databasefile;

	private String endpoint_address;
	private String mandato;
	private int timeout;
	/**
	 * Milliseconds used when the config has no timeout entry or its value is not an integer.
	 */
	private int timeout_default = 60000;
	/**
	 * Precision and scale appended to DECIMAL in createTable, giving DECIMAL(15,4).
	 */
	private String decimals = "(15,4)";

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
	
	public ClientBaseNew(){
		// The Initialize object is built and discarded, then the lookup is repeated; if it still
		// yields null, nothing is read, so timeout stays 0 and endpoint, mandato and userid stay
		// null.
		ObjectBean config = ConfigSingleton.getResources(); 
		if (config == null) {
			new Initialize();
			config = ConfigSingleton.getResources();
		}
		if (config != null) {
			ObjectBean ob = null;
			String str = null;
			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "endpoint_address");
			if (ob != null){
				String url = ob.getAttributeValueAsString("value");
				if (url != null){
					try{
						// The URL object is built only to check the syntax; a malformed value is
						// printed and the endpoint stays unset.
						new URL(url);
						// la url e' valida ....
						setEndpoint_address(url);
					} catch (MalformedURLException e){
						e.printStackTrace();
					}
				}
			}
			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "timeout");
			if (ob != null) {
				str = ob.getAttributeValueAsString("value");
				// setTimeout(String) falls back to 60000 on a null or non-numeric value.
				setTimeout(str);
			} else {
				setTimeout(timeout_default);
			}
			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "mandato");
			if (ob != null) {
				str = ob.getAttributeValueAsString("value");
				setMandato(str);
			} else {
				setMandato("FASCICOLO_INTERNO_V2_REP");
			}
			ob = config.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "userid");
			// Without a userid entry the field stays null.
			if (ob != null) setUserid(ob.getAttributeValueAsString("value"));
		}
	}
	/**
	 * Costruisce il DDL di creazione della tabella nella forma:
	 * create table tableName (
	 * campo1 	type1 [constraint] ,
	 * campo2 	type2, 
	 * ...
	 * campon	typen
	 * )
	 * 
	 * @param table
	 * @param key
	 * @param obj
	 */
	protected void createTable(String table, String key, Object obj) {
		// Columns come from Class.getMethods, whose order is not specified, so the column order of
		// the DDL is not fixed.
		Method[] methods = obj.getClass().getMethods();
		String createTable = "create table " + table + " ( " + key;
		String n;   // nome della colonna
		String t;   // tipo java
		Class rc;   // return type
		Method method;
		String nome;
		boolean firstloop = true;
		for (int j = 0; j < methods.length; j++) { // ciclo sulla scansione 
			method = methods[j];
			nome = method.getName();
			// mapObj2DataRow and copyBean test the same exclusion names, so edits here need
			// repeating there; mapObj2DataRow also skips names ending in Length, so such a getter
			// gets a column here but never a value.
			if (nome != null && nome.startsWith("get")
					&& !nome.equals("getSerializer") && !nome.equals("getDeserializer") &&
					!nome.equals("getOMElement") && !nome.equals("getPullParser") && 
					!nome.equals("getTypeDesc") && !nome.equals("getSerializer") && 
					!nome.equals("getClass") && !nome.equals("getClasse")) { // sono un getXxxx()
				// controllo tipo di ritorno
				rc = method.getReturnType();
				if (rc.getName().equals("java.lang.String") ||
						rc.getName().equals("java.math.BigInteger") ||
						rc.getName().equals("java.math.BigDecimal") ||
						rc.getName().equals("java.lang.Integer")){ // String, BigInteger, BigDecimal o Integer
					// The column name is the getter name without get, with its case kept:
					// getDtInizio gives DtInizio.
					n = nome.substring(3); // nome
					t = rc.getName();
					String tipo = "";
					// BigInteger and Integer map to INTEGER, BigDecimal to DECIMAL(15,4), and
					// String to VARCHAR(255).
					if (t.equals("java.math.BigInteger")
							|| t.equals("java.lang.Integer"))
							tipo = " INTEGER ";
						else if (t.equals("java.math.BigDecimal")) 
							tipo = " DECIMAL" + decimals + " ";
						else if (t.endsWith("java.lang.String"))
							tipo = " VARCHAR(255) ";
						else tipo = null;
						// The first admitted getter is written without a leading comma and every
						// later one with a comma and tab. With an empty key and getters getCod
						// (String) then getQta (BigDecimal), the result is create table T ( \tCod
						// VARCHAR(255) ,\tQta DECIMAL(15,4) );
						if (!firstloop) {
							if (tipo != null) {
								String tmp = createTable.trim();
								if (tmp.endsWith(",")) 
									createTable += " " +"\t" + n + tipo; 
								else
									createTable += ",\t" + n + tipo; 
							}
						} else { // prima volta nel loop
							if (tipo != null) 
								createTable += "\t" + n + tipo;
							firstloop = false;
						}
				}
			}
		}
		createTable += ");";
		// The statement is appended to tablesddl.sql; a write failure is only printed.
		writeSQL(ddlfile, createTable);
	}
	public String getDBfile() {
		return DBfile;
	}
	public void setDBfile(String bfile) {
		DBfile = bfile;
	}
	/**
	 * Clona la chiave di ricerca aggiungendo dei campi (parametro < 1 se no non serve).
	 * 
	 * @param kfrom key da clonare.
	 * @param newsize numero di campi da aggiungere.
	 * @return il clone richiesto.
	 */
	protected Keys cloneKeys(Keys kfrom, int  newsize) {
		// newsize is passed to the Keys constructor unchanged; the name and value pairs of kfrom
		// are then written by index into the same positions, 0 to kfrom.size()-1.
		Keys nk = new Keys(newsize);
		for (int i = 0; i < kfrom.size(); i++) {
			String name = kfrom.getName(i);
			Object value = kfrom.getValue(i);
			nk.replaceKey(i, name, value);
		}
		return nk;
	}
	/**
	 * Copia un oggetto in un altro. I dati vengono copiati via get/set.
	 * 
	 * La copia parte dalla sorgente.
	 * 
	 * @param from
	 * @param to
	 * @throws Exception
	 */
	protected void copyBean(Object from, Object to) throws Exception{
		Method[] methods = from.getClass().getMethods();
		Method methodget;
		String nome;
		Object value;
		for (int j = 0; j < methods.length; j++) { // ciclo sulla scansione 
			methodget = methods[j];
			nome = methodget.getName();
			if (nome != null && nome.startsWith("get")
					&& !nome.equals("getSerializer") && !nome.equals("getDeserializer") &&
					!nome.equals("getOMElement") && !nome.equals("getPullParser") && 
					!nome.equals("getTypeDesc") && !nome.equals("getSerializer") && 
					!nome.equals("getClass") && !nome.equals("getClasse")) {
				// Getters are called without arguments; a null result is skipped, so the target
				// keeps its current value for that property.
				value = methodget.invoke(from, null);
				if (value != null) {
					Method methodset;
					try {
						// getMethod needs the exact parameter type, here the runtime class of the
						// value, so a setter taking a supertype or a primitive (int for an Integer
						// value) is not found and that property is skipped.
						methodset = to.getClass().getMethod("set"+methodget.getName().substring(3), value.getClass());
						if (methodset != null)
							methodset.invoke(to, value); // scrivo nell'oggetto di ritorno 
					} catch (NoSuchMethodException e) { // ignora
					}
				}
			}
		}
	}
	
	/**
	 * Builds a DataRow with the key columns first and then one column per admitted getter value,
	 * each tagged with a java.sql.Types code taken from the runtime class of its value.
	 */
	protected DataRow mapObj2DataRow(Keys keys, Object obj) throws Exception {
		Method[] methods = obj.getClass().getMethods();
		ArrayList names = new ArrayList();
		ArrayList values = new ArrayList();
		Object res;
		String nome;
		Method method;
		String t;		// tipo java
		Class rc;		// return type
		for (int j = 0; j < methods.length; j++) { // ciclo sulla scansione 
			method = methods[j];
			nome = method.getName();
			if (nome != null && nome.startsWith("get")
					&& !nome.equals("getSerializer") && !nome.equals("getDeserializer") &&
					!nome.equals("getOMElement") && !nome.equals("getPullParser") && 
					!nome.equals("getTypeDesc") && !nome.equals("getSerializer") && 
					!nome.equals("getClass") && !nome.equals("getClasse") &&
					!nome.endsWith("Length")
					) { // sono un getXxxx()
				// controllo tipo di ritorno
				rc = method.getReturnType();
				t = rc.getName();
				if (t.equals("java.math.BigInteger")
						|| t.equals("java.math.BigDecimal")
						|| t.equals("java.lang.Integer")
						|| t.endsWith("java.lang.String")
				){
					res = method.invoke(obj, null);
					if (!(res instanceof Object[])) {
						names.add(nome.substring(3));
						values.add(res);
					}
				}
			}
		} // for method

		// prima le chiavi, poi i valori letti dai getter
		DataRow dr = null;
		// pos ends as the number of key columns, which is the offset where the getter columns
		// start: 2 keys and 3 getters give a 5-column row with the getter values at 2, 3 and 4.
		int pos = 0;
		if (keys != null) {
			dr = new DataRow(names.size() + keys.size());
			for (int i = 0; i < keys.size(); i++) {
				String fname = keys.getName(i);
				int type = Types.VARCHAR;
				Object dato = keys.getValue(i);
				// String maps to VARCHAR, Integer or BigInteger to INTEGER, BigDecimal to DECIMAL,
				// and anything else, including null, to VARCHAR.
				if (dato instanceof String) {
					type = Types.VARCHAR;
				} else if (dato instanceof Integer) {
					type = Types.INTEGER;
				} else if (dato instanceof BigInteger) {
					type = Types.INTEGER;
				} else if (dato instanceof BigDecimal) {
					type = Types.DECIMAL;
				} else {
					type = Types.VARCHAR; 
				}
				DataField keydf = new DataField(fname,type,dato);
				dr.addColumn(pos++, keydf);
			}
		} else {
			dr = new DataRow(names.size());
		}
		for (int i = 0; i < names.size(); i++) {
			int type = Types.VARCHAR;
			Object dato = values.get(i);
			// Same mapping as for the keys. A getter returning null thus gets VARCHAR, and
			// getValues still writes it as null because it checks for null before the type.
			if (dato instanceof String) {
				type = Types.VARCHAR;
			} else if (dato instanceof Integer) {
				type = Types.INTEGER;
			} else if (dato instanceof BigInteger) {
				type = Types.INTEGER;
			} else if (dato instanceof BigDecimal) {
				type = Types.DECIMAL;
			} else {
				type = Types.VARCHAR; 
			}
			DataField df = new DataField((String)names.get(i), type, dato);
			dr.addColumn(i+pos, df);
		}
		return dr;
	}
/**
 *  Scrive le INSERT di tutti i vettori caricati, una tabella per file.
 *  Si ferma al primo inserimento fallito.
 */
	public boolean insertDB() {
		// Tables are written in this fixed order, and the method returns false at the first file
		// write that fails, so later tables are not written; statements already appended stay in
		// their files.
		boolean rc = insertDB("azienda",anagrafica);
		if (!rc) return false;
		rc = insertDB("persone",persone);
		if (!rc) return false;
		rc = insertDB("unita",unita);
		if (!rc) return false;
		rc = insertDB("particelle",particelle);
		if (!rc) return false;
		rc = insertDB("conduzioni",conduzioni);
		if (!rc) return false;
		rc = insertDB("zone",zone);
		if (!rc) return false;
		rc = insertDB("contratti",contratti);
		if (!rc) return false;
		rc = insertDB("macrousi",macrousi);
		if (!rc) return false;
		rc = insertDB("proprietari",proprietari);
		if (!rc) return false;
		rc = insertDB("unita_vitate",uuvv);
		if (!rc) return false;
		rc = insertDB("vitigni",vitigni);
		if (!rc) return false;
		rc = insertDB("iscrizioni_uuvv",iscrizioni);
		if (!rc) return false;
		return true;
	}
	public boolean insertDB(String table, Vector data) {
		if (data == null) return true; // no data no cry ;-)  
		if (data.size() == 0) return true; // no data no cry ;-)
		Iterator it1 = data.iterator();
		while (it1.hasNext()) {
			// Each DataRow becomes one line in table.sql: columns Cod and Des with text A'1 and B
			// give INSERT INTO t (Cod,Des)  VALUES('A 1','B');
			String stmt = "INSERT INTO " + table;
			String cols = " ("; // clausola col
			String values = " VALUES("; // clausola values
			DataRow dr = (DataRow) it1.next();
			cols += getCols(dr) + ") ";
			values += getValues(dr) + ");";
			stmt += cols + values;
			if (!this.writeSQL(table,stmt)) return false;
		}
		return true;
	}
	/**
	 * Same as insertDB(table, data), except that quoting is decided by the field types declared on
	 * otable rather than by each column's SQL type.
	 */
	public boolean insertDB(String table, Vector data, Object otable) {
		if (data == null) return true; // no data no cry ;-)  
		if (data.size() == 0) return true; // no data no cry ;-)
		Iterator it1 = data.iterator();
		while (it1.hasNext()) {
			String stmt = "INSERT INTO " + table;
			String cols = " ("; // clausola col
			String values = " VALUES("; // clausola values
			DataRow dr = (DataRow) it1.next();
			cols += getCols(dr) + ") ";
			values += getValues(dr,otable) + ");";
			stmt += cols + values;
			if (!this.writeSQL(table,stmt)) return false;
		}
		return true;
	}
	private boolean writeSQL(String file, String stmt) {
		try {
			if (!file.endsWith(".sql")) file += ".sql";
			// The file is opened in append mode on every call, so repeated runs add to existing
			// files instead of replacing them; the bytes use the platform default charset.
			FileOutputStream fos = new FileOutputStream(new File(destinationDir + file), true);
			String stmt2write = stmt + "\n";
			fos.write(stmt2write.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private String getCols(DataRow dr){
		// Needs at least one column; the names are joined with commas and no spaces.
		String cols = dr.getColumn(0).getName();
		for (int i = 1; i < dr.getColumnSize(); i++)
			cols += "," +dr.getColumn(i).getName();
		return cols;
	}
	private String getValues(DataRow dr) {
		String values = "";
		// se Stringa allora aggiungo ' di apertura e di chiusura
		DataField df = dr.getColumn(0);
		if (df.getSqlType() == Types.VARCHAR)
			values += "'" + parseValue(df.getStringValue()) + "'";
		else
			values += parseValue(df.getStringValue());
		for (int i = 1; i < dr.getColumnSize(); i++) {
			df = dr.getColumn(i);
			// Null is tested before the type, so a null value is written as the bare word null
			// rather than as a quoted string.
			if (df.getObjectValue() == null)
				values += ",null";  // fix per forzare il null
			else if (df.getSqlType() == Types.VARCHAR)
				values += ",'" + parseValue(df.getStringValue()) + "'";
			else
				values += "," + parseValue(df.getStringValue());
		}
		// la parentesi di chiusura la aggiunge il chiamante
		return values;
	}
	private String getValues(DataRow dr, Object otable) {
		String values = "";
		// se Stringa allora aggiungo ' di apertura e di chiusura
		DataField df = dr.getColumn(0);
		String type = null;

		// The first column is always quoted, whatever its type.
		values += "'" + parseValue(df.getStringValue()) + "'";

		for (int i = 1; i < dr.getColumnSize(); i++) {
			df = dr.getColumn(i);
			// getFieldType matches the column name to a field declared on otable's own class,
			// ignoring case; inherited fields are not searched.
			type = getFieldType(df.getName(),otable);
			// a column that the table object does not declare, such as a key, goes by its SQL type
			if (type == null) type = df.getSqlType() == Types.VARCHAR ? "java.lang.String" : "";
			// A column whose type is String is quoted before any null check is made.
			if (type.equals("java.lang.String"))
				values += ",'" + parseValue(df.getStringValue()) + "'";
			else if (df.getObjectValue() == null)
				values += ",null";  // fix per forzare il null
			else {
				String v = parseValue(df.getStringValue());
				// A numeric column whose text is empty is written as 0, so an empty BigDecimal
				// adds ,0.
				if (v.length() == 0 && (type.equals("java.math.BigInteger") || type.equals("java.math.BigDecimal") || type.equals("java.lang.Integer"))) 
					v = "0";
				values += "," + v;
			}
		}
		// la parentesi di chiusura la aggiunge il chiamante
		return values;
	}
	public String parseValue(String s){
		// Single quotes are replaced by spaces, not doubled, so l'anno becomes l anno; s must not
		// be null.
		String ret = s.replace('\'', ' ');
		return ret;
	}
	private String getFieldType(String fieldname, Object otable) {
		Field[] fields = otable.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
			if (fieldname.equalsIgnoreCase(fields[i].getName()))
				return fields[i].getType().getName();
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
	public void setTimeout(String timeout) {
		try {
			// new Integer throws NumberFormatException for null as well as for text such as 60s,
			// so both fall back to 60000.
			this.timeout = new Integer(timeout).intValue();

		} catch (NumberFormatException nfe){
			this.timeout = timeout_default;
		}
	}
	/**
	 * Gestione base del tracciamento di un'eccezione.
	 * @param e
	 */
	public void gestError(Exception e) {
		this.setError(e.getMessage());
		e.printStackTrace();
		// An exception whose message contains autenticazione fallit ends the whole JVM with exit
		// status 9; any other exception only stores its message for getError.
		if (e.getMessage() != null && e.getMessage().contains("autenticazione fallit")) {
			System.exit(9);
			return;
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
	public String getDestinationDir() {
		return destinationDir;
	}
	public void setDestinationDir(String destinationDir) {
		this.destinationDir = destinationDir;
	}
}
