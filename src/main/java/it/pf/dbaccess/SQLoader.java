package it.pf.dbaccess;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * questa classe implementa un loader per tabelle attraverso una tecnica di
 * mapping - specificata a livello di parametro di configurazione - 
 * senza Referenziale di Integrita' e controllato transazionalmente.
 * 
 * 2 metodi di mapping:
 *  1) con separatore di campo: 
 *  		 tutti i campi sono separati da un singolo carattere specificato 
 *  		 come parametro di configurazione - "mapping.char"
 *  2) con mapper file:
 *  		 come tecnica del DCLAB (fixed fields):
 *  		 esiste un file di mapping - il cui nome e path e' riportato 
 *  		 nel parametro di configurazione - "mapping.file.name"
 *  		 Il file di mapping e' in formato key=value con key = nome 
 *           del campo da popolare e value e' composto da 2 valori 
 *  		 valore1,valore2 dove il primo rappresenta la posizione del primo
 *  		 byte (comincia da 0!), mentre il secondo rappresenta la lunghezza
 *  		 del campo in caretteri. Se il primo byte coincide con la posizione 
 *  		 raggiunta con il campo precedente, allora puo' essere specificato 
 *  		 con *
 *  		 es. COGSPONSOR=71,10 -> COGSPONSOR piazzato al 71° byte della riga 
 *  		 per 10 caratteri.
 *  		 
 * Una volta settate le modalita' di mapping, gli altri parametri di 
 * configurazione sono :
 * - db.driver
 * - db.url
 * - db.user
 * - db.password
 * - input.file.name - con il nome completo del file
 * - db.table.name - con lo schema se non quello dell'utente
 * - db.commit.count
 * - timestamp.format - formato standard Date (D,DD,M,MM,YYYY,h,hh,m,mm,s,ss), 
 *        es. "DD/MM/YYYY hh.mm.ss"
 * - date.format - formato standard (D,DD,M,MM,YYYY), es. "DD/MM/YYYY"
 *         
 *  							 
 */
public class SQLoader {
    /**
     * Configuration read by the constructor. It stays null only when the constructor gets a null
     * file name, and run() checks for that before doing anything.
     */
    private Properties _loadProp;
    private String _query;
    private ArrayList _inparms;
    /**
     * Column names and JDBC types in table column order. Index i of both arrays matches
     * placeholder i+1 of _query and the i-th field of every input line.
     */
    private String[] _colnames;
    private int[] _coltypes;
    private ResultSetMetaData _rsmd = null;
    /**
     * Counts only lines whose insert reported at least one affected row.
     */
    private long _rows = 0;
    private int _rowsToCommit = 0;
    private int _pos = 0;
    /**
     * These fields are static, so the formats and commit count set by the last constructed
     * instance apply to every instance.
     */
    private static String _dateFormat = "DD/MM/YYYY";
    private static String _timestampFormat =  "DD/MM/YYYY hh.mm.ss";
    
    private static int _COMMIT_COUNT = 1000;
    private static int _COMMIT_COUNT_DEFAULT = 1000;
    
    public static void main(String[] args) throws Exception {
		// The only argument is the path of the properties file. Without it, args[0] throws before
		// anything is loaded.
		SQLoader inst=new SQLoader(args[0]);
		inst.run();
	}
    
    /**
     * costruttore: carica le proprieta' dal file indicato
     */
    public SQLoader(String propFileName) {
    	if (propFileName!=null) {
    		_loadProp = new Properties();
            FileInputStream ftmp;
            // A missing or unreadable file is only printed. _loadProp is left empty rather than
            // null, so the defaults below apply and run() goes past its null check.
            try {
            	ftmp = new FileInputStream(new File(propFileName));
                _loadProp.load(ftmp);
                ftmp.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //inizializza commit points
            String tmp = _loadProp.getProperty("db.commit.count");
            
            if (tmp==null) 
               _COMMIT_COUNT = _COMMIT_COUNT_DEFAULT;
            else {
            	// A non-numeric value falls back to 1000. Zero or a negative value makes run()
            	// reopen the connection after every line.
            	try { 
            		_COMMIT_COUNT = new Integer(tmp);
            	} catch(NumberFormatException e) { 
            		_COMMIT_COUNT = _COMMIT_COUNT_DEFAULT;
            	}
            }
            //inizializza formati per i campi Date e Timestamp
            tmp = _loadProp.getProperty("timestamp.format");
            if (tmp!=null) _timestampFormat = tmp; 
            tmp = _loadProp.getProperty("date.format");
            if (tmp!=null) _dateFormat = tmp;
    	}
    }
    /**
     * esegue il loop di lettura del file di input e scrittura dei dati
     * sul db target
     */
    public void run() {
        if (_loadProp==null) {
        	System.out.println("properties not initialized!");
        	return;
        }
    	/*------------- get system time */
    	Calendar t_start = Calendar.getInstance();
    	
        String tableName = _loadProp.getProperty("db.table.name");
        String inFileName = _loadProp.getProperty("input.file.name");
        System.out.println("LOAD START for "+tableName);
        System.out.println("***System date: "+t_start.getTime().toString());
        
        // 1) apri connessione
        Connection con = null;
        // 2) leggi nome file input
        String line = null;
        try {
        	con = getConnection();
        	con.setAutoCommit(true);
        	// 3) esegui query vuota
        	prepareRsmd(tableName,con);
        	prepareStatement(tableName, con);
        	con.close();
        	// 4) processa il file una riga alla volta
        	BufferedReader rdr = new BufferedReader(new FileReader(inFileName));
        	// Lines are inserted on a second connection; the first one served only to read the
        	// table layout.
        	con = getConnection();
        	_rowsToCommit = 0;
        	while ((line=rdr.readLine())!=null) {
        		// 4.1) bind dei dati in _inparms
        		// 4.2) esegui loadRow
        		loadRow(line, con);
        		
        		// Every _COMMIT_COUNT lines the connection is closed and replaced. With 1000 this
        		// happens after lines 1000, 2000 and so on, whether or not each insert affected a
        		// row.
        		_rowsToCommit++;
        		// commit+close connection se finiti commit points
        		if (_rowsToCommit>=_COMMIT_COUNT) {
        			con.close(); // commit included
        			con = getConnection();
        			Calendar now = Calendar.getInstance();
        			System.out.println("*** "+_rowsToCommit + " rows committed at "+now.getTime().toString()+" -- "+_rows +" rows loaded so far.");
        			_rowsToCommit = 0;
        		}
        	}
        	rdr.close();
        	// 5) chiudi la connessione
        	con.close();
        } catch (Exception e) {
            // _rows+1 names the failing line only when every earlier line inserted a row. Any
            // exception ends the whole load.
            System.out.println("Exception when processing line n."+(_rows+1)+": ");
            System.out.println(line);
        	try {
        		if (con!=null) con.close();
        	} catch (SQLException e1) {
        		e1.printStackTrace();
        	}
        	e.printStackTrace();
        }
        /*------------ get system time*/
        Calendar t_end = Calendar.getInstance();
        System.out.println("LOAD END:"+_rows+" tuples loaded");
    	long elapsed = t_end.getTimeInMillis()-t_start.getTimeInMillis();
    	System.out.println("***Elapsed time:"+elapsed+" millis.");
    }
	/**
	 * costruisce lo statement da inizializzare e l'arraylist dove verra'
	 * caricato il buffer di esecuzione delle insert ;
	 * prepara anche il resultset metadata
	 *
	 */
	private void prepareRsmd(String tableName, Connection con) throws Exception {
		// LIMIT 1 keeps the probe to at most one row; only its metadata is used.
		String tmpselect = "SELECT * FROM "+tableName+" LIMIT 1";
		PreparedStatement statement = null;
		statement = con.prepareStatement(tmpselect);
		statement.executeQuery();
		ResultSetMetaData rsmd = statement.getMetaData();
		int ColCount = rsmd.getColumnCount();
		set_inparms(new ArrayList(ColCount));
		_colnames = new String[ColCount];
		_coltypes = new int[ColCount];
		for (int i = 0;i<ColCount;i++) {
			_colnames[i] = rsmd.getColumnName(i+1);
			_coltypes[i] = rsmd.getColumnType(i+1);
		}
		set_rsmd(rsmd);
	}

	/**
	 * Builds one INSERT covering every column in table order. For table T with columns A, B, C the
	 * result is "INSERT INTO T (A, B, C)  VALUES (?,?,?)".
	 */
	private void prepareStatement(String tableName, Connection con) throws Exception {
		ResultSetMetaData rsmd = get_rsmd();
		int ColCount = rsmd.getColumnCount();
		
		StringBuffer insertStatement = new StringBuffer("INSERT INTO "+tableName+" (");
		StringBuffer values = new StringBuffer("");
		for (int i = 0;i<ColCount;i++) {
			insertStatement.append(rsmd.getColumnName(i+1));
			if (i==ColCount-1){
				insertStatement.append(") ");
				values.append("?)");
			} else {
				insertStatement.append(", ");
				values.append("?,"); //attenzione a espressioni funzionali in values: le virgole!
			}
		}
		insertStatement.append(" VALUES (");
		insertStatement.append(values);
		set_query(insertStatement.toString());
		
	}

	/**
	 * costruisce e carica uno statement corrispondente al record puntato da 
	 * line.
	 *
	 */
	private void loadRow(String line, Connection con) throws Exception {
		SQLCommand cmd = null;
		int result = 0;
		
		// A new command and a fresh parameter list are built for each line, so values from one
		// line never carry into the next.
		cmd = new SQLCommand("load",get_query());
		
		set_inparms(new ArrayList(_colnames.length));
		
		 //--- carica lo statement di insert da _inparms per ogni riga
		mapLineToParms(line); 
		
		cmd.set_inputParms(get_inparms());
		cmd.execute(con);
		result= cmd.get_rowsAffected();
		//-- INSERT OK
		if (result>0) _rows++;
		
	}
	/**
	 * 
	 * converte la linea letta in una serie di DataField da passare al SQLCommand
	 *
	 */
	private void mapLineToParms(String line) throws Exception {
		// mapping.type must be present. Any value other than "mapper", in any letter case, selects
		// separator mode.
		String maptype = _loadProp.getProperty("mapping.type");
		if (maptype.equalsIgnoreCase("mapper")) {
			String mapfile = _loadProp.getProperty("mapping.file.name");
			mapWithMapperFile(line,mapfile);
		} else {
			String charsep = _loadProp.getProperty("mapping.char");
			mapWithCharSep(line,charsep);
		}
	}
	private void mapWithCharSep(String line, String charsep) throws Exception {
		_pos = 0;
		// Each character of charsep is a delimiter; two delimiters in a row enclose an empty field.
		String[] token = line.split("[" + Pattern.quote(charsep) + "]", -1);
		int ColCount = _colnames.length;
		for (int i = 0;i<ColCount;i++) {
			String colname = _colnames[i];
			// Types.OTHER (1111) is turned into Types.DATE (91), so such columns are parsed with
			// date.format.
			int coltype = _coltypes[i];
			// WhiteList DB2 problem: datetime ritornati come 1111
			if (coltype==1111) coltype=91; 
			String sdato=null;
			// When the line has fewer fields than columns, one null field is added for the first
			// missing column and the loop stops, so later columns get no entry. Fields beyond the
			// column count are ignored.
			try {
			   sdato = token[i].trim();
			} catch (ArrayIndexOutOfBoundsException e) {
				//-- esci dal loop provocando effetto di null
				DataField df = new DataField(colname, coltype,null);
				_inparms.add(df);
				break;
			}
			DataField df = null;
			// An empty or whitespace-only field becomes SQL NULL instead of being converted.
			if (sdato.length() == 0) {
				df = new DataField(colname, coltype, null);
			} else { 
				Object dato = getObjectValue(coltype,sdato);
				df = new DataField(colname, coltype, dato);
			}	
			_inparms.add(df);
		}
	}

	private void mapWithMapperFile(String line, String mapFileName) throws Exception {
		Properties map = new Properties();
		// The mapping file is read again for every input line.
		FileInputStream ftmp = new FileInputStream(new File(mapFileName));
		map.load(ftmp);
		ftmp.close();
		// _pos restarts at 0 on each line, so "*" on the first mapped column means offset 0.
		_pos = 0;
		int ColCount = _colnames.length;
		for (int i = 0;i<ColCount;i++) {
			String colname = _colnames[i];
			int coltype = _coltypes[i];
			// WhiteList DB2 problem: datetime ritornati come 1111
			if (coltype==1111) coltype=91; 
			String sdato = getDataFromFile(colname,map,line);
			DataField df = null;
			// A blank field, or one whose trimmed text starts with "?", becomes NULL.
			if (sdato.length() == 0 || sdato.startsWith("?")) {
				df = new DataField(colname, coltype, null);
			} else { 
				Object dato = getObjectValue(coltype,sdato);
				df = new DataField(colname, coltype, dato);
			}	
			_inparms.add(df);
		}
	}
	private String getDataFromFile(String colname, Properties map, String line) throws Exception {
		// Keys are the upper-cased column names. Every column needs an entry of the form
		// start,length, or tokenizing fails.
		String tmp = map.getProperty(colname.toUpperCase());
		 StringTokenizer stk = new StringTokenizer(tmp,",");
		 String sp = stk.nextToken();
		 String sl = stk.nextToken();
		 int p = 0;
		 int l = new Integer(sl).intValue();
		 // "*" takes _pos, the end of the previous field. With A=0,5 B=5,3 C=*,2, C starts at 8;
		 // with B=10,3 instead, C starts at 13.
		 if (sp.equalsIgnoreCase("*")) {
			 p = _pos;
			 _pos = _pos + l;
		 } else {
			p = new Integer(sp).intValue();
			_pos = p + l;
		 }
		 // Each line must be at least start+length characters long. For example, COGSPONSOR=71,10
		 // reads substring(71,81).
		 String dato = line.substring(p, p+l); //endoffset non compreso
		 return dato.trim();
	}
	/**
	 * Riceve come parametri il tipo SQLTpye (Types.java) del DataField
	 * il valore in formato char e restituisce l'Object da settare nello Statement.
	 *
	 */
	public Object getObjectValue(int sqlType, String stringValue) {
	    if (stringValue == null)
	      return null;
	    Object objectValue = null;
	     // Text that does not parse as the column's numeric type throws NumberFormatException,
	     // which ends the load in run(). Types not listed are passed on as the raw string.
	     switch (sqlType) {
	      case Types.SMALLINT:
	      case Types.TINYINT:
	      case Types.INTEGER:
	        objectValue = new Integer(stringValue.trim());
	        break;
	      case Types.BIGINT:
	        objectValue = new BigInteger(stringValue.trim());
	        break;
	      case Types.FLOAT:
	      case Types.REAL:
	        objectValue = new Float(stringValue.trim());
	        break;
	      case Types.DOUBLE:
	        objectValue = new Double(stringValue.trim());
	        break;
	      case Types.NUMERIC:
	      case Types.DECIMAL:
	        objectValue = new BigDecimal(stringValue.trim());
	        break;
	      case Types.CHAR:
	      case Types.VARCHAR:
	      case Types.LONGVARCHAR:
	        objectValue = stringValue;
	        break;
	      case Types.BINARY:
	      case Types.VARBINARY:
	        // Bytes are taken in the platform default charset.
	        objectValue = stringValue.getBytes();
	        break;
	      case Types.LONGVARBINARY:
	        objectValue = stringValue.getBytes();
	        break;
	      case Types.DATE:
	        objectValue = getObjectValueForDate(stringValue);
	        break;
	      case Types.TIMESTAMP:
	        objectValue = getObjectValueForTimeStamp(stringValue);
	        break;
	      default:
	        objectValue = stringValue;
	        break;
	    }
	    return objectValue;
	  }
	  
	  /**
	   * Converts the passed in stringDateValue to a java.sql.Date using the
	   * configured date format (date.format). Input longer than the format
	   * is truncated to the format length.
	   * @param stringDateValue the date to be transformed.
	   * @return the date, or null if the value is null or cannot be parsed.
	   */
	  public Object getObjectValueForDate(String stringDateValue) {
	    if (stringDateValue == null)
	      return null;
	    Date result = null;
	    try {
	    	DateFormatter pfDateFormatter = new DateFormatter(_dateFormat);
			String dateToFormat; 
			// Input longer than the format is cut to the format length. With "DD/MM/YYYY" (10
			// characters) only the first 10 characters are parsed, so a trailing time is dropped.
			if (stringDateValue.length()>_dateFormat.length())
				dateToFormat = stringDateValue.substring(0,_dateFormat.length());
			else 
				dateToFormat = stringDateValue;
			pfDateFormatter.format(dateToFormat);
			// A part reported as -1 is treated as absent and becomes 0.
			int day = ( pfDateFormatter.getDay() != -1)? 
					  pfDateFormatter.getDay(): 0;
			int month = ( pfDateFormatter.getMonth() != -1)? 
					  pfDateFormatter.getMonth(): 0;
			int year = ( pfDateFormatter.getYear() != -1)? 
					  pfDateFormatter.getYear(): 0;
			// The deprecated constructor takes years since 1900 and a 0-based month, and it
			// normalizes out-of-range values. A missing day (0) gives the last day of the previous
			// month, and a missing month (0) gives December of the previous year.
			result = new Date(year-1900, month-1, day);
	    } catch (ParseException e) {
	      result = null;
	    }
	    return result;
	  }
	  
	  /**
	   * Converts the passed in stringTimeStampValue to a java.sql.Timestamp using the
	   * configured timestamp format (timestamp.format). Nanoseconds are always 0.
	   * @param stringTimeStampValue the timestamp to be transformed.
	   * @return the timestamp, or null if the value is null or cannot be parsed.
	   */
	  public Object getObjectValueForTimeStamp(String stringTimeStampValue) {
	    if (stringTimeStampValue == null)
	      return null;
	    Timestamp result = null;
	    try {
	    	DateFormatter pfDateFormatter = new DateFormatter(_timestampFormat);
			
			// Unlike dates, the whole value is parsed without truncation.
			pfDateFormatter.format(stringTimeStampValue);
			int day = ( pfDateFormatter.getDay() != -1)? 
					  pfDateFormatter.getDay(): 0;
			int month = ( pfDateFormatter.getMonth() != -1)? 
					  pfDateFormatter.getMonth(): 0;
			int year = ( pfDateFormatter.getYear() != -1)? 
					  pfDateFormatter.getYear(): 0;
			int hour = ( pfDateFormatter.getHours() != -1)? 
					  pfDateFormatter.getHours(): 0;
			int minute= ( pfDateFormatter.getMinutes() != -1)? 
					  pfDateFormatter.getMinutes(): 0;
			int second= ( pfDateFormatter.getSeconds() != -1)? 
					  pfDateFormatter.getSeconds(): 0;
			int nano=  0;
			// Same offsets as for dates; fractional seconds are always 0.
			result = new Timestamp(year-1900, month-1, day, hour,minute,second,nano);
	    } catch (ParseException e) {
	      result = null;
	    } 
	    return result;
	  }


	/**
	 * @return Returns the _inparms.
	 */
	public ArrayList get_inparms() {
		return _inparms;
	}
	/**
	 * @param inparms The _inparms to set.
	 */
	public void set_inparms(ArrayList inparms) {
		_inparms = inparms;
	}
	/**
	 * @return Returns the _loadProp.
	 */
	public Properties get_loadProp() {
		return _loadProp;
	}
	/**
	 * @param prop The _loadProp to set.
	 */
	public void set_loadProp(Properties prop) {
		_loadProp = prop;
	}
	/**
	 * @return Returns the _query.
	 */
	public String get_query() {
		return _query;
	}
	/**
	 * @param _query The _query to set.
	 */
	public void set_query(String _query) {
		this._query = _query;
	}
	/**
	 * @return Returns the _rsmd.
	 */
	public ResultSetMetaData get_rsmd() {
		return _rsmd;
	}
	/**
	 * @param _rsmd The _rsmd to set.
	 */
	public void set_rsmd(ResultSetMetaData _rsmd) {
		this._rsmd = _rsmd;
	}
	
	private Connection getConnection() {
		String DriverName = _loadProp.getProperty("db.driver");
		String url = _loadProp.getProperty("db.url");
		String uid = _loadProp.getProperty("db.user");
		String pwd = _loadProp.getProperty("db.password");
	    Connection con = null;
	    try {
	      // Loading and instantiating the driver class lets it register itself with DriverManager.
	      Class.forName(DriverName).newInstance();
		  // Every failure, including SQLException, ends in a null return, and run() then fails on
		  // the first use of the connection.
		  con = DriverManager.getConnection(url,uid,pwd);
	    } catch(ClassNotFoundException e) {
	        System.out.println("ClassNotFoundException in getConnection");
	        System.out.println(e.getMessage());
	        return null;
	      }
	      catch(IllegalAccessException e) {
	        System.out.println("IllegalAccessException in getConnection");
	        System.out.println(e.getMessage());
	        return null;
	      }
	      catch(InstantiationException e) {
	        System.out.println("InstantiationException in getConnection");
	        System.out.println(e.getMessage());
	        return null;
	      } catch (SQLException e) {
			e.printStackTrace();
		}
	      return con;
	}
	
}
