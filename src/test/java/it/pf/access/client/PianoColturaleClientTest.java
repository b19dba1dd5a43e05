/*
 * Tests the piano colturale clients. ClientPianoColturale turns a plan's possessi, macrousi and
 * utilizzi into one DataRow each and stores them in H2, with columns from UtilizziFlat, and
 * ClientPianoColturaleNew writes the same rows as INSERT files. Main and test.MainProcess run in
 * child JVMs that reach the service through the http proxy at the server's port. Error paths cover
 * another year, a wrong password given by a properties file placed earlier on the classpath, a
 * refused connection, and a second server with no plans, run in its own process.
 */
package it.pf.access.client;

import static org.junit.jupiter.api.Assertions.*;

import it.pf.access.builder.UtilizziFlat;
import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The AGREA piano colturale clients against the stand-in, reached as pc_agrea.properties says. */
class PianoColturaleClientTest {

	static int port;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		// Starts or reuses the shared server and sets this JVM's proxy properties, which the
		// in-process clients below rely on.
		port = StandIn.start();
	}

	@Test
	void mainPrintsThePlanAndTheSoapMessages() throws Exception {
		// Main runs from the project directory and prints the plan, the SOAP request with its cuaa
		// element, and the reply's code and text.
		Object[] r = StandIn.run(new File("."), "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + port, "it.eng.fs.main.Main");
		String out = (String) r[1];
		assertEquals(0, r[0], out);
		assertTrue(out.contains("possessi num: 2"), out);
		assertTrue(out.contains("0 - 0 Codice: V\n0 - 0 Descrizione: VIGNETO\n0 - 0 Superficie: 0.8000"), out);
		assertTrue(out.contains("<cuaa xsi:type=\"xsd:string\">ABCDEF00A01H000X</cuaa>"), out);
		assertTrue(out.contains("012\nElaborazione corretta"), out);
	}

	@Test
	void rowsPerUtilizzoMacrousoOrPossessoAreStoredInH2() throws Exception {
		// The constructor calls the service for CUAA and year; a null error means the plan
		// arrived.
		ClientPianoColturale pc = new ClientPianoColturale("ABCDEF00A01H000X", 2009);
		assertNull(pc.getError());
		// possesso 1: macrouso V with 3 utilizzi and S with none; possesso 2 without macrousi
		assertEquals(5, pc.getPianocolturale().size());
		// Row 4 is the possesso without macrousi, so its CodMacrouso is null.
		DataRow last = (DataRow) pc.getPianocolturale().get(4);
		assertEquals("346", last.getColumn("Particella").getStringValue());
		assertNull(last.getColumn("CodMacrouso").getObjectValue());

		String file = dir.resolve("pc").toString();
		ClientBase db = new ClientBase();
		db.setLocalDBtype("H2");
		db.setDBfile(file);
		// Creates the table in the H2 file before insertDB writes to it: a CUAA column, then the
		// columns UtilizziFlat defines.
		db.createTable("pianocolturale", "CUAA VARCHAR(16), ", new UtilizziFlat());
		pc.setLocalDBtype("H2");
		pc.setDBfile(file);
		assertTrue(pc.insertDB("pianocolturale", pc.getPianocolturale(), new UtilizziFlat()));
		try (Connection con = DriverManager.getConnection("jdbc:h2:file:" + file, "sa", "")) {
			// SQL SUM skips NULLs, so only rows that hold a SUPUTILIZZO add to the 0.8000.
			ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*), SUM(SUPUTILIZZO) FROM pianocolturale WHERE CUAA = 'ABCDEF00A01H000X'");
			rs.next();
			assertEquals(5, rs.getInt(1));
			// the row of macrouso S has no utilizzo of its own
			assertEquals("0.8000", rs.getBigDecimal(2).toPlainString());
		}
	}

	@Test
	void rowsAreWrittenAsInsertFiles() throws Exception {
		// The destination directory ends with a separator, and the rows go to pianocolturale.sql,
		// one line each.
		ClientPianoColturaleNew pc = new ClientPianoColturaleNew("ABCDEF00A01H000X", 2009, dir.toString() + File.separator);
		assertNull(pc.getError());
		assertTrue(pc.insertDB("pianocolturale", pc.getPianocolturale(), new UtilizziFlat()));
		List<String> lines = Files.readAllLines(dir.resolve("pianocolturale.sql"));
		assertEquals(5, lines.size());
		assertFalse(lines.get(3).contains("VITE"), lines.get(3));

		// a key that the table object does not declare goes by its SQL type
		DataRow row = new DataRow();
		row.addColumn(0, new DataField("CUAA", Types.VARCHAR, "VRDLGU75M10F257K"));
		row.addColumn(1, new DataField("ANNO", Types.INTEGER, 2025));
		row.addColumn(2, new DataField("CodColtura", Types.VARCHAR, "520"));
		assertTrue(pc.insertDB("pc2", new Vector(List.of(row)), new UtilizziFlat()));
		// The VARCHAR values are quoted and the INTEGER is written bare; the expected text keeps
		// the double space before VALUES exactly as the file has it.
		assertEquals("INSERT INTO pc2 (CUAA,ANNO,CodColtura)  VALUES('VRDLGU75M10F257K',2025,'520');", Files.readString(dir.resolve("pc2.sql")).trim());
		// A destination that does not exist makes insertDB return false.
		pc.setDestinationDir(dir.resolve("manca").toString() + File.separator);
		assertFalse(pc.insertDB("pianocolturale", pc.getPianocolturale(), new UtilizziFlat()));
	}

	@Test
	void anotherCodeGivesNoRowsAndItsError() {
		// With year 1999 the service answers code 004, and the row list is empty rather than null.
		ClientPianoColturale pc = new ClientPianoColturale("ABCDEF00A01H000X", 1999);
		assertTrue(pc.getError().startsWith("004 - "), pc.getError());
		assertEquals(0, pc.getPianocolturale().size());
	}

	@Test
	void testMainProcessPrintsTheRowsAndWritesItsSheet() throws Exception {
		// test.MainProcess writes to this fixed absolute path. The old file is deleted first so
		// the count checks this run's sheet, and the check is skipped when the directory could not
		// be made.
		File xls = new File("/home/user/tmp/pc.xls");
		xls.getParentFile().mkdirs();
		xls.delete();
		Object[] r = StandIn.run(new File("."), "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + port, "test.MainProcess", "ABCDEF00A01H000X", "2009");
		String out = (String) r[1];
		assertTrue(out.contains("*****RESPONSE*****") && out.contains("PC__0"), out);
		// the row of macrouso S carries no utilizzo of the vineyard before it
		assertTrue(out.lines().anyMatch(l -> l.contains("getCodMacrouso=S;") && l.contains("getCodColtura=null;")), out);
		if (xls.getParentFile().isDirectory())
			assertEquals(5, new it.pf.dbaccess.DataSheet(xls.getPath(), 0).getRowSize());
	}

	@Test
	void wrongCredentialsAndServerDownAreRecorded() throws Exception {
		// The edited copy sits at the same resource path under dir. Putting dir first on the
		// classpath makes it the one that is loaded, so only the password differs.
		Path props = dir.resolve("it/eng/fs/properties/pc_agrea.properties");
		Files.createDirectories(props.getParent());
		Files.writeString(props, Files.readString(Path.of("src/main/resources/it/eng/fs/properties/pc_agrea.properties")).replace("pass_1=agrea", "pass_1=sbagliata"));
		String cp = dir + File.pathSeparator + System.getProperty("java.class.path");
		Object[] r = StandIn.run(new File("."), "-cp", cp, "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + port, "it.pf.access.client.ClientPianoColturale");
		assertTrue(((String) r[1]).contains("autenticazione fallita"), (String) r[1]);
		// Port 1 refuses the connection. Main must report it without a NullPointerException.
		r = StandIn.run(new File("."), "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=1", "it.pf.access.client.ClientPianoColturale");
		assertTrue(((String) r[1]).contains("Connection refused"), (String) r[1]);
		r = StandIn.run(new File("."), "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=1", "it.eng.fs.main.Main");
		assertFalse(((String) r[1]).contains("NullPointerException"), (String) r[1]);
		// a service without the plan of Main's CUAA and year: its code is printed, no crash
		Path piani = Files.writeString(dir.resolve("piani.xml"), "<pianoColturale utente=\"agrea\" password=\"agrea\"/>");
		// in a JVM of its own, since the stand-in's data are shared by all its instances
		Process vuoto = StandIn.launch(new File("."), "standin.SoapStandIn", "0", "stubs/fascicoli.xml", piani.toString());
		// The child prints a line starting "Servizi SOAP di prova su" with its address. Reading up
		// to the first such line waits until that server is ready.
		try {
			String url = new java.io.BufferedReader(new java.io.InputStreamReader(vuoto.getInputStream())).lines()
					.filter(l -> l.startsWith("Servizi SOAP di prova su")).findFirst().get();
			// Stripping every non-digit keeps only the port; for example "…localhost:41234/"
			// becomes "41234". This holds only while that line has no other digits.
			r = StandIn.run(new File("."), "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + url.replaceAll("\\D", ""), "it.eng.fs.main.Main");
			assertTrue(((String) r[1]).contains("possessi num: 0") && ((String) r[1]).contains("004"), (String) r[1]);
		} finally {
			// Destroyed in finally, so the extra server never outlives the test, even when an
			// assertion fails.
			vuoto.destroy();
		}
	}
}
