package it.pf.dbaccess;

import it.pf.base.ObjectBean;
import it.pf.base.ObjectBeanAttribute;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * it.pf.dbaccess.SQLBigSelect.
 * Serve per gestire select che danno origine a grossi result set.
 * La connessione viene passata nel momento dell'esecuzione perchè, a quel punto, deve essere già "pronta".
 */
public class SQLBigSelect extends SQLBase {
  private ResultSet _rs = null;
  private ResultSetMetaData _rsmd = null;

  private int _colCount = 0;
  private int _rowcnt = 1;

  public SQLBigSelect(ObjectBean beanDescr) {
    ObjectBeanAttribute ba = null;
    try {
      ba = beanDescr.getAttribute("name");            // nome dell'oggetto
      _name = (String) ba.get_value();
      ba = beanDescr.getAttribute("query");           // testo della query
      _query = (String) ba.get_value();
      _valid = true;
    }
    catch (ClassCastException ce) {
      _valid = false;
    }
    catch (NullPointerException np) {
      _valid = false;
    }
    // Verifica se la query ha parametri (cerca il carattere ?)
    if (_query.indexOf('?') == -1) _hasInputParms = false;
    else _hasInputParms = true;

    if (_query.length() > 0) {  // Estrae la parola chiave della query
      String[] words = _query.split(" ");
      _queryType = words[0].trim();
    }
    else {
      _queryType = null;
      _valid = false;
    }
  }

  /*
   * Costruttore.
   * Memorizza la descrizione del comando.
   *
   * @param name nome della query.
   * @param query testo della query.
   */

  public SQLBigSelect(String name, String query) {
    _name = name;
    _query = query;
    _valid = true;
    // Verifica se la query ha parametri (cerca il carattere ?)
    if (_query.indexOf('?') == -1) _hasInputParms = false;
    else _hasInputParms = true;

    if (_query.length() > 0) {  // Estrae la parola chiave della query
      String[] words = _query.split(" ");
      _queryType = words[0].trim();
    }
    else {
      _queryType = null;
      _valid = false;
    }
  }

  /**
   * Only a SELECT produces rows. With any other keyword the statement is prepared and bound, but
   * nothing is run.
   */
  public void execute(Connection con) throws Exception {
    if (!is_valid()) {
      throw new Exception("SQLCommand not valid: not correctly initialized!");
    }

    // The connection belongs to the caller and is never closed here.
    if (con == null) throw new Exception("Connection null");
    try {
      executeInternal(con);
    }
    catch (SQLException sqle) {
      System.out.println("ERROR SQL on query:" + this._query);
      throw new Exception(sqle.getMessage());
    }
  }

  /*
   * Esegue il comando, usando una connessione gia' ottenuta.
   * La connessione non viene chiusa e deve essere gestita all'esterno.
   */
  private void executeInternal(Connection con)
      throws Exception {
    PreparedStatement statement = null;

    statement = con.prepareStatement(_query);
    if (_hasInputParms) {
      if (_inputParms == null) throw new Exception("Input parameters null");
      DataField inputParameterDataField = null;
      for (int i = 0; i < _inputParms.size(); i++) {
        inputParameterDataField = (DataField) _inputParms.get(i);
        // CHAR and VARCHAR are bound from the field's string form and other types from its object
        // value. The declared SQL type is passed either way.
        if ((inputParameterDataField.getSqlType() == Types.CHAR) || (inputParameterDataField.getSqlType() == Types.VARCHAR)) {
          // Per CHAR e VARCHAR il valore viene passato come stringa
          statement.setObject(i + 1, inputParameterDataField.getStringValue(), inputParameterDataField.getSqlType());
        }
        else statement.setObject(i + 1, inputParameterDataField.getObjectValue(), inputParameterDataField.getSqlType());
      }
    }

    // Solo le SELECT vengono eseguite; le righe si leggono poi con next()
    if (_queryType.equalsIgnoreCase("SELECT")) {
      // The result set stays open after execute and rows are read one at a time through next().
      // The caller's connection must stay open until rsclose(), because closing it also closes the
      // result set.
      _rs = statement.executeQuery();
      _rsmd = _rs.getMetaData();
      _colCount = _rsmd.getColumnCount();
      // This is the driver's fetch-size hint, not a row count, and it is not updated as rows are
      // read.
      _rowsFetched = _rs.getFetchSize();
    } // if _type select
    else statement.close();    // only a SELECT is run and keeps its statement until rsclose()

  }


  /*
   * Restituisce la prossima riga del risultato.
   */
  public DataRow next() {
    try {
      // Returns null both at the end of the data and on any error, including a call before a
      // SELECT was executed. A null alone does not tell these cases apart.
      if (!_rs.next()) return null;
      // Row numbers start at 1 and keep growing across calls to next().
      return storeResult(_rsmd, _rs, _colCount, _rowcnt++);
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Chiude il result set e il suo statement.
   */
  public void rsclose() {
    try {
      java.sql.Statement statement = _rs.getStatement();
      _rs.close();
      if (statement != null) statement.close();
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Metodi get.
   *
   * @return the _rs
   */

  public java.sql.ResultSet get_rs() {
    return _rs;
  }

  /**
   * @return the _rsmd
   */

  public ResultSetMetaData get_rsmd() {
    return _rsmd;
  }

  /**
   * Get a connection to a data base based on the specifications in the data base bean
   *
   * @param DS A bean containing the connection parameters
   * @return A database connection or null if failed to obtain connection
   */
  public Connection getConnection(it.pf.base.ObjectBean DS) {

    String DriverName = DS.getAttributeValueAsString("drivername");
    String url        = DS.getAttributeValueAsString("jdbcurl");
    String uid        = DS.getAttributeValueAsString("username");
    String pwd        = DS.getAttributeValueAsString("password");

    Connection con = null;
    try {
      // Loading the driver class by name registers it with DriverManager before the connection is
      // requested.
      Class.forName(DriverName).newInstance();
      con = DriverManager.getConnection(url, uid, pwd);
      return con;
    }
    catch (ClassNotFoundException e) {
      System.out.println("ClassNotFoundException in getConnection");
      System.out.println(e.getMessage());
      // Every failure is logged and turned into a null return, so callers must check for null.
      return null;
    }
    catch (IllegalAccessException e) {
      System.out.println("IllegalAccessException in getConnection");
      System.out.println(e.getMessage());
      return null;
    }
    catch (InstantiationException e) {
      System.out.println("InstantiationException in getConnection");
      System.out.println(e.getMessage());
      return null;
    }
    catch (SQLException e) {
      e.printStackTrace();
      return null;
    }
  }
}
