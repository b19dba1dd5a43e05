/*
 * Runs SQLoader.main as its users do, with properties files for the connection, the table, the
 * date format and the input mapping. The same load runs on a new H2 file and, when PF_PG_URL is
 * set, on PostgreSQL. Each run recreates the table and loads a separator file, a fixed-width file
 * and a fixed-width file with a gap, then checks the table as a whole.
 */
package it.pf.dbaccess;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SQLoader run as its main runs it, on an H2 file database and, when .ci/run gives PF_PG_URL, on PostgreSQL. */
class SQLoaderTest {

	@TempDir
	Path dir;

	@Test
	void loadsSeparatorAndFixedWidthFilesIntoH2() throws Exception {
		// A file database under the test directory, so every run starts from a new file.
		String url = "jdbc:h2:" + dir.resolve("db").toAbsolutePath();
		load("org.h2.Driver", url, "sa", "");
	}

	@Test
	void loadsSeparatorAndFixedWidthFilesIntoPostgreSQL() throws Exception {
		String url = System.getenv("PF_PG_URL");
		// Without PF_PG_URL the test is skipped rather than failed.
		Assumptions.assumeTrue(url != null, "PF_PG_URL non impostato");
		load("org.postgresql.Driver", url, System.getenv("PF_PG_USER"), System.getenv("PF_PG_PASSWORD"));
	}

	private void load(String driver, String url, String user, String pwd) throws Exception {
		try (Connection con = DriverManager.getConnection(url, user, pwd); Statement st = con.createStatement()) {
			// Dropping the table first lets a PostgreSQL database that outlives the run start
			// empty each time.
			st.execute("DROP TABLE IF EXISTS persone");
			st.execute("CREATE TABLE persone (id INTEGER, nome VARCHAR(30), nascita DATE, saldo DECIMAL(10,2))");
		}
		// Fields are split on ';'. The empty name of id 7 must load as NULL.
		Files.writeString(dir.resolve("sep.txt"), "1;Mario Rossi;12/03/1970;100.50\n2;Anna Bianchi;01/11/1985;20\n7;;05/05/2005;3\n");
		Files.writeString(dir.resolve("fixed.txt"), "3Luca      05/06/1990  7.25\n4Sara      28/02/2000 12.00\nXerrata\n5Ugo       01/01/2001  1.00\n");
		// Each entry is start,length, and '*' starts where the previous field ends: ID is
		// character 0, NOME 1 to 10, NASCITA 11 to 20 and SALDO 21 to 26. "Luca      " is read as
		// "Luca".
		Files.writeString(dir.resolve("map.properties"), "ID=0,1\nNOME=*,10\nNASCITA=*,10\nSALDO=*,6\n");
		// NOME dopo tre caratteri di scarto: '*' parte dalla fine del campo precedente; SALDO vuoto e' NULL
		Files.writeString(dir.resolve("gap.txt"), "6   Ugo       03/04/1999      \n");
		// ID is character 0 and NOME runs from 4 to 13. NASCITA follows at 14 to 23 and SALDO at
		// 24 to 29, which hold only blanks.
		Files.writeString(dir.resolve("gap.properties"), "ID=0,1\nNOME=4,10\nNASCITA=*,10\nSALDO=*,6\n");
		// Shared settings: driver, URL, credentials, target table and the DD/MM/YYYY pattern for
		// the dates.
		String common = "db.driver=" + driver + "\ndb.url=" + url + "\ndb.user=" + user + "\ndb.password=" + pwd
				+ "\ndb.table.name=persone\ndate.format=DD/MM/YYYY\n";
		Files.writeString(dir.resolve("sep.properties"), common + "input.file.name=" + dir.resolve("sep.txt") + "\nmapping.type=char\nmapping.char=;\n");
		Files.writeString(dir.resolve("fixed.properties"), common + "input.file.name=" + dir.resolve("fixed.txt")
				+ "\nmapping.type=mapper\nmapping.file.name=" + dir.resolve("map.properties") + "\n");

		SQLoader.main(new String[] { dir.resolve("sep.properties").toString() });
		// la terza riga non e' un numero: il caricamento si ferma li', le righe prima restano
		SQLoader.main(new String[] { dir.resolve("fixed.properties").toString() });
		// The same properties file is rewritten to point at the gap file and its mapping.
		Files.writeString(dir.resolve("fixed.properties"), common + "input.file.name=" + dir.resolve("gap.txt")
				+ "\nmapping.type=mapper\nmapping.file.name=" + dir.resolve("gap.properties") + "\n");
		SQLoader.main(new String[] { dir.resolve("fixed.properties").toString() });

		try (Connection con = DriverManager.getConnection(url, user, pwd); Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT id, nome, nascita, saldo FROM persone ORDER BY id")) {
			StringBuilder sb = new StringBuilder();
			while (rs.next())
				sb.append(rs.getInt(1)).append('|').append(rs.getString(2)).append('|').append(rs.getDate(3)).append('|').append(rs.getBigDecimal(4)).append('\n');
			// Rows come ordered by id. Id 5 follows the bad line and is missing. DECIMAL(10,2)
			// turns 20 into 20.00, and dates print as ISO.
			assertEquals("1|Mario Rossi|1970-03-12|100.50\n2|Anna Bianchi|1985-11-01|20.00\n"
					+ "3|Luca|1990-06-05|7.25\n4|Sara|2000-02-28|12.00\n6|Ugo|1999-04-03|null\n7|null|2005-05-05|3.00\n", sb.toString());
		}
	}
}
