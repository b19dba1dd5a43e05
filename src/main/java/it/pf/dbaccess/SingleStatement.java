package it.pf.dbaccess;

import it.pf.base.ConfigSingleton;
import it.pf.base.ObjectBean;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.sql.DataSource;

/**
 * Classe che esegue i singoli statement
 *
 */
public class SingleStatement {
	/**
	 * Result of the last exec call, or null when that call failed.
	 */
	private ObjectBean _object; //risultati dell'esecuzione
	private String error;
	private DataSource ds;
    
	/**
	 * Recupera una datasource di default
	 */
    public SingleStatement() {
    	
        ds = ConfigSingleton.getDataSource();
        setError(null);
    }

    /**
	 * Recupera una datasource specificata da un nome
	 */
    public SingleStatement(String dataSourceName) {
        ds = ConfigSingleton.getDataSource(dataSourceName);
        setError(null);
    }
    private int rowsaffected=0;
    private int rowsfetched = 0;
    
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	
	/**
	 * 
	 * @param queryFile -> risorsa contenente la query
	 * @param inparms -> parametri dello statement (puo' essere null)
	 */
	public void exec(Connection con, String queryFile, List inparms) {
		if (con==null) {
			setError("***Connessione non inizializzata!");
			System.out.println("***Connessione non inizializzata!");
			set_object(null);
			return;
		}
		SQLCommand cmd = null;
		// queryFile is a classpath resource, resolved relative to this class's package unless it
		// starts with "/".
		String query =  readQueryFile(queryFile);
		if (query==null)  { 
			setError(
					"***Lettura file:"+queryFile+" impossibile!");
			set_object(null);
			return;	
		}
		
		cmd = new SQLCommand("test",query);
		if (inparms!=null) cmd.set_inputParms(inparms); // loading prepared stmt
		try {
			cmd.execute(con);
			set_object(cmd.get_result());
			// The row counters change only on success and keep the previous call's values after a
			// failure. A successful call never clears error.
			rowsaffected = cmd.get_rowsAffected();
			rowsfetched = cmd.get_rowsFetched();
			return;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			setError("***Esecuzione statement:"+e.getMessage());
			set_object(null);
			return;
		}
	}
	
	/**
	 * 
	 * @param queryFile -> risorsa contenente la query
	 * @param inparms -> parametri dello statement (puo' essere null)
	 */
	public void exec(String queryFile, List inparms) {
		if (ds==null) {
			setError("***DataSource non inizializzato!");
			System.out.println("***DataSource non inizializzato!");
			set_object(null);
			return;
		}
		SQLCommand cmd = null;
		String query =  readQueryFile(queryFile);
		if (query==null)  { 
			setError(
					"***Lettura file:"+queryFile+" impossibile!");
			set_object(null);
			return;	
		}
		
		cmd = new SQLCommand("test",query);
		if (inparms!=null) cmd.set_inputParms(inparms); // loading prepared stmt
		try {
			cmd.execute(ds);
			set_object(cmd.get_result());
			rowsaffected = cmd.get_rowsAffected();
			rowsfetched = cmd.get_rowsFetched();
			return;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			setError("***Esecuzione statement:"+e.getMessage());
			set_object(null);
			return;
		}
	}

	/**
	 * Same as exec, but it takes the statement text directly instead of a resource name.
	 */
	public void execq(String queryStmt, List inparms) {
		if (ds==null) {
			setError("***DataSource non inizializzato!");
			System.out.println("***DataSource non inizializzato!");
			set_object(null);
			return;
		}
		SQLCommand cmd = null;
		String query =  queryStmt;
		cmd = new SQLCommand("test",query);
		if (inparms!=null) cmd.set_inputParms(inparms); // loading prepared stmt
		try {
			cmd.execute(ds);
			set_object(cmd.get_result());
			rowsaffected = cmd.get_rowsAffected();
			rowsfetched = cmd.get_rowsFetched();
			return;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			setError("***Esecuzione statement:"+e.getMessage());
			set_object(null);
			return;
		}
	}
	
	public String readQueryFile(String name) {
		InputStream is = SingleStatement.class.getResourceAsStream(name);
		if (is==null) {
			setError(
					"***Lettura file:"+name+" non accessibile dal classloader.");
			return null;
		}
		try (is) {
			// The whole resource is read, however the stream reports its size. Bytes are decoded
			// as ISO-8859-1, one character per byte.
		    byte[] content = is.readAllBytes();
		    String stmt=new String(content,"ISO-8859-1");
		    return stmt;
		} catch (IOException e) {
			setError(
					"***Lettura file:"+name+" errore:"+e.getMessage());
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * @return Returns the _object.
	 */
	public ObjectBean get_object() {
		return _object;
	}
	/**
	 * @param medici The _object to set.
	 */
	public void set_object(ObjectBean medici) {
		_object = medici;
	}
	/**
	 * parsa una query generica contenente &xxx&<br>
	 * utilizzando un certo set di parametri definiti in Properties
	 * @param q query con i segnaposto &xxx&
	 * @param p valori dei segnaposto
	 * @return la query con i segnaposto sostituiti
	 */
	public String parseQuery(String q, Properties p) {
		// Delimiters come back as tokens, so each "&" toggles between literal text and key. For
		// example, "SELECT * FROM &tab& WHERE X=1" with tab=T gives "SELECT * FROM T WHERE X=1".
		StringTokenizer st = new StringTokenizer(q,"&",true);
		String q_prep="";

		boolean delm=false;
		while (st.hasMoreElements()) {
			String tmp = (String)st.nextElement();
			if ("&".equals(tmp)) {
				delm = turn(delm);
				continue;
			}
			// Keys are trimmed. A key missing from p is inserted as the text "null", and an
			// unpaired "&" turns the rest of the query into keys.
			if (delm) { // riconosci la chiave
				String value = p.getProperty(tmp.trim());
				q_prep+=value;
			} else 
			   q_prep+=tmp;
		}
		return q_prep;
	}
    private boolean turn(boolean onoff) {
    	if (onoff) return false;
    	return true;
    }
	/**
	 * @return Returns the ds.
	 */
	public DataSource getDs() {
		return ds;
	}
	/**
	 * @param ds The ds to set.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}
	/**
	 * @return Returns the rowsaffected.
	 */
	public int getRowsaffected() {
		return rowsaffected;
	}
    /**
	 * @return Returns the rowsfetched.
	 */
	public int getRowsfetched() {
		return rowsfetched;
	}
}
