package it.pf.dbaccess;

import it.pf.base.ObjectBean;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * it.pf.dbaccess.SQLBase.
 * Parte comune dei comandi SQL (SQLCommand, SQLBigSelect, SQLMetaData): descrizione del comando,
 * parametri, risultato e conversione della riga corrente del result set in una DataRow.
 */
public abstract class SQLBase {

  protected String _name;
  protected String _query;
  protected String _queryType;
  protected boolean _valid = false;
  protected boolean _hasInputParms = false;
  protected List _inputParms;
  protected List _outputParms;
  protected ObjectBean _result;
  protected int _rowsFetched = 0;
  private int _rowsAffected = 0;

  public boolean is_valid() {
    return _valid;
  }

  public int get_rowsAffected() {
    return _rowsAffected;
  }

  public void set_rowsAffected(int rowsAffected) {
    _rowsAffected = rowsAffected;
  }

  public void set_inputParms(List inputParms) {
    _inputParms = inputParms;
  }

  public ObjectBean get_result() {
    return _result;
  }

  public int get_rowsFetched() {
    return _rowsFetched;
  }

  /*
   * Restituisce la riga corrente del result set come DataRow: un DataField per colonna,
   * con nome (label), tipo SQL, valore e scala della colonna.
   */
  protected DataRow storeResult(ResultSetMetaData rsmd, ResultSet rs, int colCount, int rowNum)
      throws SQLException {
    DataRow dr = new DataRow(colCount);
    for (int i = 1; i <= colCount; i++) {
      dr.addColumn(i - 1, new DataField(rsmd.getColumnLabel(i), rsmd.getColumnType(i), rs.getObject(i), rsmd.getScale(i)));
    }
    return dr;
  }
}
