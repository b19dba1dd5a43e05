package it.pf.dbaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.regex.Pattern;

import javax.sql.DataSource;
import javax.sql.rowset.RowSetMetaDataImpl;

public class SQLMetaData extends SQLBase {
  /**
   * One name part starts with a letter or underscore, followed by letters, digits, _, $, # or @. A
   * quoted part may hold any character except its own closing quote.
   */
  private static final String NAME_PART =
      "(?:[\\p{L}_][\\p{L}\\p{N}_$#@]*|\"[^\"]+\"|`[^`]+`|\\[[^\\]]+\\])";
  private static final Pattern QUALIFIED_NAME =
      Pattern.compile(NAME_PART + "(?:\\." + NAME_PART + ")*");

  private String qualifiedtablename;
  private String selectstatement;
  private ResultSetMetaData metadata;

  public SQLMetaData(String tablename) {
    this.qualifiedtablename = tablename;
    selectstatement = "SELECT * FROM "+this.qualifiedtablename;
    _query = selectstatement;
  }

  public void execute(DataSource ds)
      throws Exception {
    Connection con = ds.getConnection();
    if (con == null) throw new Exception("Connection null: DataSource not initialized?");
    try {
      // executeInternal keeps a copy, which stays readable after the connection is closed below
      executeInternal(con);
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

  public void execute(Connection con)
      throws Exception {
    if (con == null) throw new Exception("Connection null");
    try {
      executeInternal(con);
    }
    catch (SQLException sqle) {
      System.out.println("ERROR SQL on query:" + this._query);
      throw new Exception(sqle.getMessage());
    }
  }

  private void executeInternal(Connection con)
      throws Exception {
    PreparedStatement statement = null;
    // The table name is joined into the SQL text, so it is checked here before anything is
    // prepared. It must be dot-separated parts, each a plain identifier or one quoted with "", ``
    // or []. For example dbo.orders and "My Table" pass, while orders; x fails on the space and
    // semicolon.
    if (qualifiedtablename == null || !QUALIFIED_NAME.matcher(qualifiedtablename).matches()) {
      throw new Exception("Invalid table name: " + qualifiedtablename);
    }
    statement = con.prepareStatement(selectstatement);
    // The statement is only prepared, never executed. The driver may return null here when it
    // cannot describe the columns without running the query. A copy is kept, since the statement
    // is closed here.
    try {
      setMetadata(detached(statement.getMetaData()));
    } finally {
      statement.close();
    }
  }

  /** Count, names, labels, types, precision, scale and nullability of md, apart from its connection. */
  private static ResultSetMetaData detached(ResultSetMetaData md) throws SQLException {
    if (md == null) return null;
    RowSetMetaDataImpl copy = new RowSetMetaDataImpl();
    copy.setColumnCount(md.getColumnCount());
    for (int i = 1; i <= md.getColumnCount(); i++) {
      copy.setColumnName(i, md.getColumnName(i));
      copy.setColumnLabel(i, md.getColumnLabel(i));
      copy.setColumnType(i, md.getColumnType(i));
      copy.setColumnTypeName(i, md.getColumnTypeName(i));
      copy.setPrecision(i, md.getPrecision(i));
      copy.setScale(i, md.getScale(i));
      copy.setNullable(i, md.isNullable(i));
    }
    return copy;
  }

  public ResultSetMetaData getMetadata() {
    return metadata;
  }

  public void setMetadata(ResultSetMetaData metadata) {
    this.metadata = metadata;
  }

}
