package it.eng.commons.db;

import it.eng.fs.constant.DBConstant;
import it.eng.fs.constant.LXConstants;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Holds a single JDBC connection, opened in the constructor with auto-commit off. Every method
 * works on that one connection, and none opens a new one after close().
 */
public class ConnectionManager {
   
    /** connection */
    private Connection connection = null;
    
    /** costruttore di default */
    public ConnectionManager() {
        
        // The driver is loaded before connecting. If either step fails, the error is printed and
        // the connection stays null. The object is still built; later calls that read or write
        // throw, and the prepare methods return null.
        try {
            loadDriver();    
            setConnection(newConnection());
        } catch (ConnectionManagerException ex) {
            ex.printStackTrace();
        }
    }
        
    
    
    /** 
     * @param _con
     */
    private void setConnection(Connection _con) {
        connection = _con;
    }

    /** 
     * @return connection
     */
    private Connection getConnection() {
        return connection;
    }
        
    /** 
     * metodo che crea una connessione col database Oracle
     * @return connection
     */
    private Connection newConnection() throws ConnectionManagerException {
        try {
            System.out.println("dburl: "+ LXConstants.dbUrl + " user: " + LXConstants.dbLogin);
            // Assigns the field directly as well as returning it, so the connection is stored even
            // before setConnection runs.
            connection = DriverManager.getConnection
            (LXConstants.dbUrl,  LXConstants.dbLogin, LXConstants.dbPassword);
            // With auto-commit off, changes stay pending until commit or rollback. The write
            // methods below commit on their own.
            connection.setAutoCommit(false);
        } catch (SQLException ex) {
            throw new ConnectionManagerException("Impossibile stabilire una connessione col database: " + ex.getMessage());
        }
        return connection;
    }
    
    /** 
     * effettua la rollback sulla connection corrente 
     * @throws java.sql.SQLException
     */
    public void rollback() throws SQLException {
        if (getConnection() != null) {
            getConnection().rollback();
        }         
    }    
        
    /** 
     * effettua la commit sulla connection corrente
     * @param connection
     */
    public void commit(java.sql.Connection connection) throws SQLException {
        if (getConnection() != null) {
            getConnection().commit();
        }  
    }
      
    /**
     * chiude la connessione col database.
     *
     * @exception java.sql.SQLException
     */
    public void close() throws SQLException {
        if (getConnection() != null) {
            getConnection().close();
            // Clearing the field makes a second close() a no-op and makes the prepare methods
            // return null afterwards.
            setConnection(null);
        }
    }
            
    /**
     *
     * @param sql - java.lang.String
     *
     * @return java.sql.PreparedStatement
     *
     * @exception java.sql.SQLException
     */
    public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
        // Returns null instead of throwing when no connection is held, so callers must check the
        // result.
        if (getConnection() != null)
            return getConnection().prepareStatement(sql);
        return null;
    }
    
    /** 
     * @param p_query
     * @return
     * @throws java.sql.SQLException
     */
    public java.sql.CallableStatement prepareCall(java.lang.String p_query) throws java.sql.SQLException{
        if (getConnection() != null)
            return getConnection().prepareCall(p_query);
        return null;
    }
    
    /** metodo che carica i driver jdbc necessari per effettuare 
     * una connessione con il database */
    private void loadDriver() throws ConnectionManagerException {
        try {
            // The driver class name comes from the property bundle. Loading the class lets older
            // drivers register themselves with DriverManager.
            Class.forName(LXConstants.dbDriver);
            System.out.println("Driver caricato correttamente");
        } catch (Exception ex) {
            throw new ConnectionManagerException("Errore nel caricamento dei driver: " + ex.getMessage());            
        }
    }
            
    /**
     * metodo che effettua un check sulla connessione
     * @return isValid
     */
    private boolean isValidConnection() {
        java.sql.CallableStatement cs = null;
        boolean isValid = false;
        try {
            // The query against DUAL only works on Oracle. The method returns true only when it
            // executes without an SQLException.
            cs = getConnection().prepareCall("SELECT SYSDATE FROM DUAL");
            cs.execute();
            isValid = true;
        } catch (SQLException ex)  {
        } finally {
                  try {
                      cs.close();
                  } catch (SQLException ex) {
                  }
                  cs = null;          
        } 
     return isValid;
    }
        
    /** 
     * metodo che ritorna il codice azienda sulla base del cuua
     * @return cod_azienda
     */
    public String getCodAzienda(String cuua) throws ConnectionManagerException {
        // Returns null when no row matches the cuua. When several rows match, the last one read
        // wins. Throws when no connection is held.
        String cod_azienda = null;
        if (getConnection() != null) {
           
           try (PreparedStatement ps = getConnection().prepareStatement(DBConstant.CODICE_AZIENDA)) {    // chiude anche il result set
               ps.setString(1, cuua);
               
               ResultSet res = ps.executeQuery();
               
               if(res != null) {
                   while(res.next())
                   {
                       cod_azienda = res.getString(1);
                       System.out.println("cod_azienda: "+ cod_azienda);
                   } 
                   res.close();
               }
               
           } catch (SQLException e) {
               throw new ConnectionManagerException("Errore nel recupero del codice Azienda: "+ e.getMessage());
           }
        } else {
            throw new ConnectionManagerException("Impossibile effettuare la ricerca del codice Azienda, la connection e null");
        }
        
        
        return cod_azienda;
    }
    
    
    /**
     * Commits right after the delete, so the caller cannot roll it back. Throws when no
     * connection is held.
     */
    public void deleteRecord(String cod_azienda) throws ConnectionManagerException {
          
          if (getConnection() != null) {
              try (PreparedStatement ps = getConnection().prepareStatement(DBConstant.DELETE_MACROUSO)) {
                  ps.setString(1, cod_azienda);
                  
                  ps.executeUpdate();
                  getConnection().commit();
              } catch (SQLException e) {
                  throw new ConnectionManagerException("Errore nel recupero del codice Azienda: "+ e.getMessage());
              }        
           } else throw new ConnectionManagerException("Impossibile aggiornare i dati dell'Azienda, la connection e null");
      } 
    
    /**
     * Commits right after the update. The printed count is the number of rows changed, 0 when the
     * company has no rows. Throws when no connection is held.
     */
    public void updateDate(String cod_azienda) throws ConnectionManagerException {
          int record = 0;
          if (getConnection() != null) {
              try (PreparedStatement ps = getConnection().prepareStatement(DBConstant.UPDATE_DATE)) {
                  ps.setString(1, cod_azienda);
                  
                  record = ps.executeUpdate();
                  getConnection().commit();
                  System.out.println("Record modificati: " + record);
              } catch (SQLException e) {
                  throw new ConnectionManagerException("Errore nel recupero del codice Azienda: "+ e.getMessage());
              }        
           } else throw new ConnectionManagerException("Impossibile aggiornare i dati dell'Azienda, la connection e null");
      } 
    
    public void insert() throws ConnectionManagerException {
        if (getConnection() != null) {
            try {
                double d = 3.3;
                // new BigDecimal(double) keeps the exact binary value, which is just under 3.3, so
                // truncating to two places gives 3.29.
                BigDecimal bg = new BigDecimal(d);
                bg = bg.setScale(2, BigDecimal.ROUND_DOWN);
                System.out.println(bg.doubleValue());
                try (Statement stmt = getConnection().createStatement()) {
                // The 'Mon' month names are parsed in the session's date language, so 'Dic' is
                // only accepted when that language is Italian.
                String sql = "INSERT INTO T_MACROUSO ( ID_AZIENDA, ID_PARTICELLA,PROGR, COD_MACROUSO, SUP_MACROUSO, DT_INIZIO_MACROUSO, FONTE, ID_UTENTE, DT_VARIAZIONE) values" +
                "(30611,122728,2,'cod_mac'," + bg.doubleValue() + "," +
                "TO_DATE ('31-Dic-1964', 'DD-Mon-YYYY'),'fonte'," +
                "'id_utente',TO_DATE ('31-Dic-1964 12:21:15', 'DD-Mon-YYYY HH24:MI:SS'))";
                System.out.println("pippo");
                int n = stmt.executeUpdate(sql);
                getConnection().commit();
                System.out.println("n: "+ n);
                }
            } catch (SQLException e) {
                throw new ConnectionManagerException("Errore nell' inserimento dei macrouso: "+ e.getMessage());
            }        
        } else throw new ConnectionManagerException("Impossibile inserire i macrouso, la connection e null");
    } 

}
