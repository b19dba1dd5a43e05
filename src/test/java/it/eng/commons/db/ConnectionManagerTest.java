/*
 * Integration tests that run against the database at LXConstants.dbUrl. The first runs Main.main_s
 * under an Italian default locale and checks the row it inserts for company 30611. The second
 * seeds two companies, then checks getCodAzienda, the behaviour after close, and the effect of
 * PianoColturale.deleteMacroUsi on both companies.
 */
package it.eng.commons.db;

import static org.junit.jupiter.api.Assertions.*;

import it.eng.fs.constant.LXConstants;
import it.eng.fs.main.Main;
import it.eng.fs.services.PianoColturale;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** ConnectionManager's statements on the H2 (Oracle mode) database of pc_agrea.properties. */
class ConnectionManagerTest {

	/**
	 * Reads the first column of the first row, which suits the COUNT(*) queries below.
	 */
	private static int count(Statement st, String sql) throws Exception {
		ResultSet rs = st.executeQuery(sql);
		rs.next();
		return rs.getInt(1);
	}

	@Test
	void mainSInsertsItsRowWithItalianMonthNames() throws Exception {
		// The default locale is global to the JVM, so it is restored in finally.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.ITALY);
		try (Connection con = DriverManager.getConnection(LXConstants.dbUrl, LXConstants.dbLogin, LXConstants.dbPassword); Statement st = con.createStatement()) {
			// Earlier rows for 30611 are removed so that the query below sees only the row
			// inserted by main_s.
			st.execute("DELETE FROM T_MACROUSO WHERE ID_AZIENDA = 30611");
			Main.main_s(new String[0]);
			ResultSet rs = st.executeQuery("SELECT COD_MACROUSO, SUP_MACROUSO, DT_INIZIO_MACROUSO, DT_VARIAZIONE FROM T_MACROUSO WHERE ID_AZIENDA = 30611");
			assertTrue(rs.next());
			assertEquals("cod_mac", rs.getString(1));
			// stripTrailingZeros makes the check independent of the column scale, e.g. 3.2900
			// becomes "3.29".
			assertEquals("3.29", rs.getBigDecimal(2).stripTrailingZeros().toPlainString());
			assertEquals("1964-12-31 12:21:15.0", rs.getTimestamp(4).toString());
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	void deleteMacroUsiClosesTheHistoryAndDeletesOnlyThatCompany() throws Exception {
		try (Connection con = DriverManager.getConnection(LXConstants.dbUrl, LXConstants.dbLogin, LXConstants.dbPassword); Statement st = con.createStatement()) {
			// Leftovers from earlier runs are cleared so the test can run again.
			st.execute("DELETE FROM T_AZIENDA WHERE ID_AZIENDA IN (901, 902)");
			st.execute("DELETE FROM T_MACROUSO WHERE ID_AZIENDA IN (901, 902)");
			st.execute("DELETE FROM T_STORICOMACROUSO WHERE ID_AZIENDA IN (901, 902)");
			st.execute("INSERT INTO T_AZIENDA VALUES (901, 'CUAA000000000901'), (902, 'CUAA000000000902')");
			// Company 902 is the control; its row must survive the delete for 901.
			st.execute("INSERT INTO T_MACROUSO (ID_AZIENDA, ID_PARTICELLA, PROGR, COD_MACROUSO) VALUES (901, 1, 1, 'V'), (901, 2, 1, 'S'), (902, 3, 1, 'S')");
			st.execute("INSERT INTO T_STORICOMACROUSO (ID_AZIENDA, COD_MACROUSO) VALUES (901, 'V'), (902, 'S')");

			ConnectionManager cm = new ConnectionManager();
			assertEquals("901", cm.getCodAzienda("CUAA000000000901"));
			assertNull(cm.getCodAzienda("SCONOSCIUTO"));
			cm.close();
			// After close, the same lookup must throw instead of answering.
			assertThrows(ConnectionManagerException.class, () -> cm.getCodAzienda("CUAA000000000901"));

			// Passing null for azienda shows that the delete relies only on the CUAA.
			new PianoColturale().deleteMacroUsi("CUAA000000000901", null);
			assertEquals(0, count(st, "SELECT COUNT(*) FROM T_MACROUSO WHERE ID_AZIENDA = 901"));
			assertEquals(1, count(st, "SELECT COUNT(*) FROM T_MACROUSO WHERE ID_AZIENDA = 902"));
			// The history row of 901 gets an end date, and the history row of 902 stays open.
			assertEquals(1, count(st, "SELECT COUNT(*) FROM T_STORICOMACROUSO WHERE ID_AZIENDA = 901 AND DT_FINE_STORICO IS NOT NULL"));
			assertEquals(1, count(st, "SELECT COUNT(*) FROM T_STORICOMACROUSO WHERE ID_AZIENDA = 902 AND DT_FINE_STORICO IS NULL"));
		}
	}
}
