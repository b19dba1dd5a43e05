package it.pf.dbaccess;

import it.pf.base.ObjectBean;
import it.pf.base.ObjectBeanAttribute;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;

/**
 * Classe che inizializza la datasource utilizzata.
 * Utilizza il file init.properties per recuperare i parametri
 *
 */
public class SetupDataSource {
	private BasicDataSource _ds;
    private Properties _params;
	/**
	 * Implementa un wrapper della datasource attrezzata 
	 * con i parametri passati
	 */
	public SetupDataSource(ObjectBean parms) {
		_params = new Properties();
		Vector attributes = (Vector)parms.get_table();
		for (int i=0; i<attributes.size(); i++) {
			ObjectBeanAttribute attr = (ObjectBeanAttribute)attributes.elementAt(i);
			if (attr.get_value() instanceof String)
			   _params.setProperty(attr.get_key(),(String)attr.get_value());
		}
		setupDataSource();
	}
    public SetupDataSource() {
		// init.properties is looked up in this class's package on the classpath.
		URL curl=SetupDataSource.class.getResource("init.properties");
		if (curl!=null) {
		_params = new Properties();
		  // read through the URL itself, so a folder with spaces or a jar entry can be read too
		  try (InputStream in = curl.openStream()) {
			  _params.load(in);
			  setupDataSource();
          } catch (FileNotFoundException e) {
        	  // A missing or unreadable file falls back to the fixed settings of
        	  // setupDefaultDataSource.
        	  setupDefaultDataSource();
			  e.printStackTrace();
          } catch (IOException e) {
        	  setupDefaultDataSource();
			  e.printStackTrace();
          }
		} else {
			setupDefaultDataSource();
		}
	}
    private void setupDefaultDataSource() {
    	_ds = new BasicDataSource();
    	_ds.setDriverClassName("COM.ibm.db2.jdbc.app.DB2Driver");
    	// the account is not kept in the source: the system properties db2.username and db2.password give it
    	_ds.setUsername(System.getProperty("db2.username"));
    	_ds.setPassword(System.getProperty("db2.password"));
    	_ds.setUrl("jdbc:db2:DATIPF");
    }
    private void setupDataSource() {
    	_ds = new BasicDataSource();
    	_ds.setDriverClassName(_params.getProperty("drivername"));
    	_ds.setUsername(_params.getProperty("username"));
    	_ds.setPassword(_params.getProperty("password"));
    	_ds.setUrl(_params.getProperty("jdbcurl"));
    }
    public static void printDataSourceStats(DataSource ds) throws SQLException {
    	// Only a BasicDataSource is accepted; any other DataSource implementation throws
    	// ClassCastException.
    	BasicDataSource bds = (BasicDataSource) ds;
    	System.out.println("NumActive: " + bds.getNumActive());
    	System.out.println("NumIdle: " + bds.getNumIdle());
    }
    public static void shutdownDataSource(DataSource ds) throws SQLException {
        BasicDataSource bds = (BasicDataSource) ds;
        bds.close();
    }

	/**
	 * @return Returns the _ds.
	 */
	public DataSource getDataSource() {
		return (DataSource)_ds;
	}

	/**
	 * @return Returns the _params.
	 */
	public Properties getProperties() {
		return _params;
	}
}
