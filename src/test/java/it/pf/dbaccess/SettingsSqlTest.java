/*
 * Checks that config.xml, read as the programs read it, gives parameters, the Oracle data mapper
 * and a DataSource, and that SQLCommand, SingleStatement, SQLBigSelect and SQLMetaData work on
 * that DataSource. setup runs once before all tests: it builds Initialize, takes the DataSource
 * from ConfigSingleton, then drops and recreates table PROVA empty. The tests share PROVA. Only
 * commandsStatementsAndBigSelectShareTheDataSource inserts rows, and its counts rely on that. The
 * other tests only read PROVA, or update an ID that matches nothing.
 */
package it.pf.dbaccess;

import static org.junit.jupiter.api.Assertions.*;

import it.pf.access.builder.Initialize;
import it.pf.base.ConfigSingleton;
import it.pf.base.ConfigSingletonDefaultSetup;
import it.pf.base.ObjectBean;
import it.pf.base.ObjectBeanAttribute;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** config.xml of the repo root, read as the programs read it, and the SQL helpers on its H2 DataSource. */
class SettingsSqlTest {

	/**
	 * Shared by every test and set once in setup; the proxy test wraps a connection taken from it.
	 */
	static DataSource ds;

	@BeforeAll
	static void setup() throws Exception {
		new Initialize();
		ds = ConfigSingleton.getDataSource();
		// Dropping first lets a rerun against the same database start from an empty PROVA, and IF
		// EXISTS keeps the first run from failing.
		new SQLCommand("drop", "DROP TABLE IF EXISTS PROVA").execute(ds);
		// The column order ID, NOME, SUP is the order of the three ? markers in the insert, and
		// DECIMAL(10,2) is where the scale 2 checked later comes from.
		new SQLCommand("create", "CREATE TABLE PROVA (ID INTEGER, NOME VARCHAR(20), SUP DECIMAL(10,2))").execute(ds);
	}

	@Test
	void configGivesParametersMapperAndDataSource() throws Exception {
		assertTrue(new ConfigSingletonDefaultSetup(new FileInputStream("config.xml"), false).isInitialized());
		// Picks, among the PARAMETER elements under CONFIG:PARAMETERS, the one whose name
		// attribute is DB.
		ObjectBean db = ConfigSingleton.getResources().getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "DB");
		assertNotNull(db.getAttributeValueAsString("value"));
		// The mapper is the Oracle one even though the DataSource is H2.
		assertTrue(ConfigSingleton.get_mapper() instanceof DataMapper4ORA);
		assertNotNull(ConfigSingleton.getInstance().getFilteredAttribute("CONFIG:VARIE:PARAMETER", "name", "mail.smtp.host"));
		assertNotNull(ds);
		// la configurazione letta dal file da getInstance diventa anche la risorsa condivisa
		ConfigSingleton.release();
		// After release, naming the file again makes the next getInstance read config.xml afresh.
		ConfigSingleton.setConfigFileName("config.xml");
		assertNotNull(ConfigSingleton.getInstance());
		assertNotNull(ConfigSingleton.getResources().getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "userid"));
	}

	@Test
	void commandsStatementsAndBigSelectShareTheDataSource() throws Exception {
		// One command serves all three inserts: set_inputParms replaces the parameters before each
		// execute, and they bind by position.
		SQLCommand ins = new SQLCommand("ins", "INSERT INTO PROVA VALUES (?, ?, ?)");
		for (int i = 1; i <= 3; i++) {
			List parms = new ArrayList();
			parms.add(new DataField("ID", Types.INTEGER, Integer.valueOf(i)));
			parms.add(new DataField("NOME", Types.VARCHAR, "riga" + i));
			// SUP is 1.25 times i, so 1.25, 2.50 and 3.75; the last argument, 2, is the scale.
			parms.add(new DataField("SUP", Types.DECIMAL, new BigDecimal("1.25").multiply(BigDecimal.valueOf(i)), 2));
			ins.set_inputParms(parms);
			ins.execute(ds);
			assertEquals(1, ins.get_rowsAffected());
		}
		SQLCommand upd = new SQLCommand("upd", "UPDATE PROVA SET NOME = 'due' WHERE ID = 2");
		upd.execute(ds);
		assertEquals(1, upd.get_rowsAffected());

		// The alias matters: the row's column is then looked up as DENOMINAZIONE, not NOME.
		SQLCommand sel = new SQLCommand("sel", "SELECT ID, NOME AS DENOMINAZIONE, SUP FROM PROVA ORDER BY ID");
		sel.execute(ds);
		assertEquals(3, sel.get_rowsFetched());
		// Rows come back as ROW attributes of the result bean. Index 1 is the second row by ID,
		// which is ID 2, renamed to "due" by upd.
		DataRow second = (DataRow) ((ObjectBeanAttribute) sel.get_result().getAttributesAsList("ROW").get(1)).get_value();
		assertEquals("due", second.getColumn("DENOMINAZIONE").getStringValue());
		assertEquals(Types.DECIMAL, second.getColumn("SUP").getSqlType());
		assertEquals(2, second.getColumn("SUP").getScale());

		SingleStatement st = new SingleStatement();
		// COUNT(*) yields a single row, so rowsfetched is 1 even though two rows (IDs 2 and 3)
		// match.
		st.execq("SELECT COUNT(*) AS N FROM PROVA WHERE ID > 1", null);
		assertNull(st.getError());
		assertEquals(1, st.getRowsfetched());

		try (Connection con = ds.getConnection()) {
			SQLBigSelect big = new SQLBigSelect("big", "SELECT ID FROM PROVA WHERE ID >= ? ORDER BY ID");
			List parms = new ArrayList();
			// With 2 bound to the ? marker, next gives IDs 2 and 3, then null once the rows run
			// out.
			parms.add(new DataField("ID", Types.INTEGER, Integer.valueOf(2)));
			big.set_inputParms(parms);
			big.execute(con);
			assertEquals("2", big.next().getColumn("ID").getStringValue());
			assertEquals("3", big.next().getColumn("ID").getStringValue());
			assertNull(big.next());
			// The result set is closed while the caller's connection is still open; the try block
			// closes the connection afterwards.
			big.rsclose();
		}
		// through the data source its connection is closed before the caller reads the metadata
		SQLMetaData md = new SQLMetaData("PROVA");
		md.execute(ds);
		// Columns count from 1, in table order: ID, NOME, SUP.
		assertEquals(3, md.getMetadata().getColumnCount());
		assertEquals("NOME", md.getMetadata().getColumnName(2));
		assertEquals(Types.DECIMAL, md.getMetadata().getColumnType(3));
		// A table name carrying a second statement after a semicolon must end in an exception.
		assertThrows(Exception.class, () -> new SQLMetaData("PROVA; DROP TABLE PROVA").execute(ds));
	}

	@Test
	void numbersKeepTheirDigitsAndClonedRowsTheirColumns() throws Exception {
		// 10000000000 is beyond the int range, so the value must keep all eleven digits rather
		// than be narrowed.
		SQLCommand sel = new SQLCommand("sel", "SELECT CAST(10000000000 AS NUMERIC(12,0)) AS GRANDE, CAST(12345678.91 AS NUMERIC(12,2)) AS IMPORTO");
		sel.execute(ds);
		DataRow row = (DataRow) ((ObjectBeanAttribute) sel.get_result().getAttributesAsList("ROW").get(0)).get_value();
		assertEquals("10000000000", row.getColumn("GRANDE").getObjectValue().toString());
		assertEquals(12345678.91, ((Number) row.getColumn("IMPORTO").getObjectValue()).doubleValue(), 0.001);

		// The clone gets a column of its own, while the original keeps its two columns and has no
		// NOTE.
		DataRow copia = row.clone();
		copia.addColumn(2, new DataField("NOTE", Types.VARCHAR, "x"));
		assertEquals(2, row.getColumnSize());
		assertNull(row.getColumn("NOTE"));

		assertEquals("testo", new DataMapper4EDB().mapTypesForDisplay(Types.OTHER, "testo"));
		// A DATE is shown as dd.MM.yyyy with the time dropped: 1999-04-03 10:00 becomes
		// 03.04.1999.
		assertEquals("03.04.1999", new DataMapper4EDB().mapTypesForDisplay(Types.DATE, java.sql.Timestamp.valueOf("1999-04-03 10:00:00")));
	}

	@Test
	void statementsAreClosedOnTheCallersConnection() throws Exception {
		List<Statement> aperti = new ArrayList<>();
		try (Connection vera = ds.getConnection()) {
			// The proxy passes every call to the real connection and records each Statement it
			// returns, so the test can check later that the helpers closed them.
			Connection con = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class }, (p, m, a) -> {
				Object r = m.invoke(vera, a);
				if (r instanceof Statement) aperti.add((Statement) r);
				return r;
			});
			new SQLCommand("sel", "SELECT ID FROM PROVA").execute(con);
			new SQLCommand("upd", "UPDATE PROVA SET NOME = NOME WHERE ID = 99").execute(con);
			new SQLMetaData("PROVA").execute(con);
			SQLBigSelect big = new SQLBigSelect("big", "SELECT ID FROM PROVA");
			big.execute(con);
			big.next();
			big.rsclose();
			// One statement per operation: select, update, metadata and big select.
			assertEquals(4, aperti.size());
			// Each helper closes its own statement, yet con itself is left open for the caller.
			for (Statement st : aperti) assertTrue(st.isClosed());
		}
	}
}
