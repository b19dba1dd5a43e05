package it.pf.dbaccess;

import it.pf.base.ObjectBean;
import it.pf.base.ObjectBeanAttribute;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.sql.DataSource;

/*
 * Risponde al type it.pf.dbaccess.SQLCommand.
 * Gestisce i comandi SQL: SELECT | INSERT | UPDATE | DELETE, con o senza parametri di
 * input. Il risultato dei comandi di Update (INSERT, UPDATE, DELETE) e' il numero
 * di righe modificate; il risultato di una SELECT e' un insieme di 0 o piu'
 * righe.
 * I parametri di input, se esistono, vengono specificati come lista di DataField
 *   unitamente alla specifica del tipo di dato del campo.
 * Il risultato di una select e' un ObjectBean di nome ROWS, con un attributo ROW
 *   per ogni riga trovata.
 */
public class SQLCommand extends SQLBase {

  /*
   * Costruttore.
   * Memorizza la descrizione del comando.
   *
   * @param beanDescr descrittore del comando SQL.
   */

  public SQLCommand(ObjectBean beanDescr) {
    ObjectBeanAttribute ba = null;
    try {
      ba = beanDescr.getAttribute("name");      // nome dell'oggetto
      _name = (String) ba.get_value();
      ba = beanDescr.getAttribute("query");      // testo della query
      _query = ((String) ba.get_value()).trim();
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

    // The type is the first word before a space, so "select * from t" gives "select". The query
    // was trimmed first, so leading blanks do not yield an empty word.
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

  public SQLCommand(String name, String query) {
    _name = name;
    _query = query.trim();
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

  /*
   * Esegue il comando.
   * Prende una connessione dal datasource, esegue la query, se select produce un risultato, altrimenti
   *   restituisce il numero di righe interessate.
   * La connessione viene impostata in AutoCommit e chiusa al termine.
   *
   * @param ds dataSource.
   *
   * @throws Exception
   */
  public void execute(DataSource ds)
      throws Exception {
    // A missing DataSource is only logged, and the method returns with no result and no exception.
    if (ds == null) {
      System.out.println("***DataSource not initialized!");
      return;
    }

    if (!is_valid()) {
      throw new Exception("SQLCommand not valid: not correctly initialized!");
    }

    // A fresh ROWS bean is made for every run, so rows from an earlier run never carry over.
    _result = new ObjectBean("ROWS");
    // Ottiene la connessione dal datasource
    Connection con = ds.getConnection();
    // Autocommit is forced on, so each statement commits by itself. The commit below runs only if
    // autocommit was turned off in between.
    con.setAutoCommit(true);

    if (con == null) throw new Exception("Connection null: DataSource not initialized?");
    try {
      executeInternal(con);
      if (!con.getAutoCommit()) con.commit();
      con.close();
    }
    catch (SQLException sqle) {
      try {
        con.close();
      }
      catch (Exception e) {
      }
      System.out.println("ERROR SQL on query:" + this._query);
      throw new Exception(sqle.getMessage());
    }
    finally {
      // Rilascia la connessione
      if (con != null) {
        try {
          con.close();
        }
        catch (Exception e) {
        }
      }    // if con
    }  // finally
  }

  /*
   * Esegue il comando, usando una connessione gia' ottenuta.
   * La connessione non viene chiusa e deve essere gestita all'esterno.
   */
  public void execute(Connection con)
      throws Exception {
    if (con == null) {
      System.out.println("***Connection not initialized!");
      return;
    }

    if (!is_valid()) {
      throw new Exception("SQLCommand not valid: not correctly initialized!");
    }

    _result = new ObjectBean("ROWS");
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
    ResultSet rs                = null;
    ResultSetMetaData rsmd      = null;
    int rows                    = 0;

    statement = con.prepareStatement(_query);
    try {    // the statement, and its result set, are closed on the way out
    if (_hasInputParms) {
      if (_inputParms == null) throw new Exception("Input parameters null");
      DataField inputParameterDataField = null;
      for (int i = 0; i < _inputParms.size(); i++) {
        inputParameterDataField = (DataField) _inputParms.get(i);
        // Values are bound by position: list element i goes to placeholder i + 1.
        statement.setObject(i + 1, inputParameterDataField.getObjectValue(), inputParameterDataField.getSqlType());
      }
    }

    // The keyword is compared ignoring case. Anything that is not SELECT, including DDL, goes
    // through executeUpdate.
    if (_queryType.equalsIgnoreCase("SELECT")) {
      rs = statement.executeQuery();
      // Dai risultati della query si costruiscono le righe di _result
      rsmd = rs.getMetaData();
      int colCount = rsmd.getColumnCount();
      DataRow dr;
      _rowsFetched = rs.getFetchSize();
      int rowcnt = 1;
      while (rs.next()) {
        dr = storeResult(rsmd,rs,colCount,rowcnt++);
        // Every row goes under the same attribute name ROW, so the table size counts the rows.
        _result.setAttribute("ROW", dr);
      } // while rs
      rs.close();
      // Replaces the fetch-size hint stored above with the number of rows actually stored.
      _rowsFetched = _result.get_table().size();    // Dice quante righe ha trovato
    }

    // Update, insert, delete, create, alter, drop. Non presuppone result set.
    else {    // INSERT | UPDATE | DELETE
      rows = statement.executeUpdate();
      set_rowsAffected(rows);
    } // if _type *
    } finally {
      statement.close();
    }

  } // executeInternal


  /*
   * Esegue la chiamata, usando una connessione gia' ottenuta.
   * La connessione non viene chiusa e deve essere gestita all'esterno.
   */
  public void executeCall(Connection con)
      throws Exception {
    if (con == null) {
      System.out.println("***Connection not initialized!");
      return;
    }

    if (!is_valid()) {
      throw new Exception("SQLCall not valid: not correctly initialized!");
    }

    if (con == null) throw new Exception("Connection null");
    try {
      executeInternalCall(con);
    }
    catch (SQLException sqle) {
      System.out.println("ERROR SQL on call:" + this._query);
      throw new Exception(sqle.getMessage());
    }

  }

  /*
   * Esegue la chiamata, usando una connessione gia' ottenuta.
   * La connessione non viene chiusa e deve essere gestita all'esterno.
   */
  private void executeInternalCall(Connection con)
      throws Exception {
    CallableStatement statement = null;

    statement = con.prepareCall(_query);
    try {    // the statement is closed on the way out

    ParameterMetaData parms = statement.getParameterMetaData();

    int incnt  = 0;    // Contatore di parametri di ingresso
    int outcnt = 0;    // Contatore di parametri di uscita
    // Modes and types come from the driver's parameter metadata, so the values supplied must
    // follow the procedure's placeholder order.
    for (int i = 1; i <= parms.getParameterCount(); i++) {
      int pmode = parms.getParameterMode(i);
      int ptype = parms.getParameterType(i);
      if (pmode == java.sql.ParameterMetaData.parameterModeIn) {
        // In parameters are taken from _inputParms in order and skip out parameters. A list
        // shorter than the number of in parameters fails inside get(), before the null check.
        DataField inputParameterDataField = (DataField) _inputParms.get(incnt);
        if (inputParameterDataField == null) throw new Exception("Failed to call procedure: required in parameter missing.");
        statement.setObject(i, inputParameterDataField.getObjectValue(), ptype);
        incnt++;
      } // if in
      else if (pmode == java.sql.ParameterMetaData.parameterModeOut) {
        // Out parameters are only registered with the type the driver reports, and their values
        // are not read back here. The entry in _outputParms only has to be non-null.
        Object op = _outputParms.get(outcnt);
        if (op == null) throw new Exception("Failed to call procedure: required out parameter type missing.");
        statement.registerOutParameter(i, ptype);
        outcnt++;
      }    // if out
    }

    statement.execute();
    } finally {
      statement.close();
    }
  }


}
