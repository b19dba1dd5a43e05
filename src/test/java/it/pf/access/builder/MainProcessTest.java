/*
 * Runs MainProcess past its dialogs by calling its private process method through reflection,
 * after copying the database template to a temporary directory, then counts the rows stored in
 * each table for an Access and an H2 target. MainProcessNew and ElencoCuaa run in child JVMs
 * through StandIn.run, and their output files and log are checked. The configuration is one global
 * singleton, so every test that loads an edited config restores it with
 * StandIn.configure("segreta") in a finally block. The expected counts come from the data of the
 * SOAP server that StandIn.start brings up once per JVM.
 */
package it.pf.access.builder;

import static org.junit.jupiter.api.Assertions.*;

import it.pf.access.client.ClientBase;
import it.pf.access.client.ClientBaseNew;
import it.pf.access.client.ClientCodici;
import it.pf.access.client.StandIn;
import it.pf.base.ConfigSingletonDefaultSetup;
import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;
import it.pf.dbaccess.DataSheet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Types;

import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;
import io.github.spannm.jackcess.Row;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MainProcess's steps after its dialogs (reached by reflection, so no display is needed),
 * MainProcessNew and ElencoCuaa, against the stand-in services.
 */
class MainProcessTest {

	/**
	 * Port of the SOAP server, passed to child JVMs as http.proxyPort because the proxy properties
	 * StandIn sets in this JVM do not reach them.
	 */
	static int port;

	/**
	 * Each test method gets a new instance and so its own directory, so files written by one test
	 * are never seen by another.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		// StandIn.start builds the server only on its first call in the JVM, so every test class
		// here shares one port; it also reloads config.xml with the password "segreta".
		port = StandIn.start();
	}

	/**
	 * Builds an XLS list of three CUAA codes. ClientFascicolo shows that the service answers error
	 * 002 for the second one, which is why the tables below hold data for only two companies.
	 */
	private String cuaaFile() throws Exception {
		DataSheet ds = new DataSheet(3);
		for (String c : new String[] { "RSSMRA70C12A944X", "ZZZZZZ99Z99Z999Z", "BNCNNA85S41H223Y" }) {
			DataRow dr = new DataRow();
			dr.addColumn(0, new DataField("CUAA", Types.VARCHAR, c));
			ds.addRow(dr);
		}
		String xls = dir.resolve("cuaa.xls").toString();
		ds.writeXLS(xls);
		return xls;
	}

	/** What MainProcess.run does once the file, year and destination are chosen. */
	private void download(MainProcess mp, String dest) throws Exception {
		// The template named by getDatabasefile is copied into dest before process runs, and the
		// copy must give a non-null result; setDBfile instead receives dest plus getDatabasename.
		mp.setDBfile(dest + mp.getDatabasename());
		String destFile = dest + mp.getDatabasefile();
		assertNotNull(CopyFile.copyFile(new File(mp.getDatabasefile()), new File(destFile)));
		// getDeclaredMethod needs the exact declared parameter types, so the year is looked up as
		// Integer.class and passed boxed.
		Method process = MainProcess.class.getDeclaredMethod("process", ListProvider.class, Integer.class, String.class);
		process.setAccessible(true);
		process.invoke(mp, new XLSProvider(cuaaFile()), Integer.valueOf(2024), destFile);
	}

	/**
	 * Expected row count per table after downloading the two known companies; the table name is
	 * the failure message, so a mismatch names its table.
	 */
	private static void assertStored(Connection con) throws Exception {
		String[] tables = { "azienda", "persone", "particelle", "macrousi", "iscrizioni_uuvv", "pianocolturale" };
		int[] rows = { 2, 3, 3, 4, 2, 2 };
		for (int i = 0; i < tables.length; i++) {
			ResultSet rs = con.createStatement().executeQuery("select count(*) from " + tables[i]);
			rs.next();
			assertEquals(rows[i], rs.getInt(1), tables[i]);
		}
	}

	@Test
	void downloadIntoTheAccessTemplateAndRefreshCodes() throws Exception {
		MainProcess mp = new MainProcess();
		// With the default config the local database type is MDB, so the download targets the
		// Access template.
		assertEquals("MDB", mp.getLocalDBtype());
		String dest = dir.toString() + "/";
		download(mp, dest);
		// ClientCodici writes into the same copied file after the download, so C_CODICI must sit
		// beside the downloaded tables.
		ClientCodici codici = new ClientCodici();
		codici.setDBfile(dest + mp.getDatabasefile());
		codici.execute();
		// UCanAccess opens the copied potvit.mdb with empty credentials to count rows through SQL.
		try (Connection con = DriverManager.getConnection("jdbc:ucanaccess://" + dest + "potvit.mdb", "", "")) {
			assertStored(con);
			ResultSet rs = con.createStatement().executeQuery("select count(*) from C_CODICI");
			rs.next();
			assertEquals(3, rs.getInt(1));
		}
		// read from the file itself: registry ids above 32767 need 4-byte INTEGER columns
		try (Database db = DatabaseBuilder.open(new File(dest + "potvit.mdb"))) {
			for (Row r : db.getTable("iscrizioni_uuvv")) assertEquals(70001, r.get("UNAR"));
		}
	}

	@Test
	void downloadIntoTheH2Template() throws Exception {
		// Switches the DB parameter from MDB to H2 and the template file name from potvit.mdb to
		// potvit.mv.db, then loads that text as the global config so the new MainProcess picks H2.
		String h2 = StandIn.config("segreta").replace("value=\"MDB\"", "value=\"H2\"").replace("value=\"potvit.mdb\"", "value=\"potvit.mv.db\"");
		new ConfigSingletonDefaultSetup(new ByteArrayInputStream(h2.getBytes("UTF-8")), false);
		try {
			MainProcess mp = new MainProcess();
			assertEquals("H2", mp.getLocalDBtype());
			download(mp, dir.toString() + "/");
		} finally {
			StandIn.configure("segreta");
		}
		// The URL leaves out the .mv.db suffix, which H2 appends itself, so this opens the
		// potvit.mv.db written by the download.
		try (Connection con = DriverManager.getConnection("jdbc:h2:file:" + dir.resolve("potvit"), "sa", "")) {
			assertStored(con);
		}
	}

	@Test
	void listSinceADateIsSavedOrEmpty() throws Exception {
		// The list since 01/01/2024 is written to XLS and read back: row index 1 is the second
		// company, the same order ClientLista returns. A date in 2030 gives an empty list, not an
		// error.
		ServerProvider p = new ServerProvider("01/01/2024");
		String xls = dir.resolve("elenco.xls").toString();
		p.getDs().writeXLS(xls);
		assertEquals("BNCNNA85S41H223Y", new DataSheet(xls, 0).getRow(1).getColumn("CUAA").getStringValue());
		assertEquals(0, new ServerProvider("01/01/2030").size());
	}

	@Test
	void mainProcessNewWritesDdlAndInsertFiles() throws Exception {
		// The child JVM runs in dir, so config.xml and the Axis file mandatoWS.wsdd are placed
		// there for it to find.
		Files.writeString(dir.resolve("config.xml"), StandIn.configure("segreta"));
		Files.copy(Path.of("mandatoWS.wsdd"), dir.resolve("mandatoWS.wsdd"));
		Path out = Files.createDirectory(dir.resolve("out"));
		// The arguments are the CUAA list, the output directory and the year; r[0] is the exit
		// code and r[1] the joined output and error text.
		Object[] r = StandIn.run(dir.toFile(), "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + port,
				"it.pf.access.builder.MainProcessNew", cuaaFile(), out.toString(), "2024");
		String log = (String) r[1];
		// The unknown code, second in the list, is logged with error 002 and the run carries on.
		assertTrue(log.contains("n.2 - ZZZZZZ99Z99Z999Z ***** 002"), log);
		// Only the two known companies produce rows, one INSERT line each in azienda.sql and
		// pianocolturale.sql.
		assertEquals(13, Files.readAllLines(out.resolve("tablesddl.sql")).size());
		assertEquals(2, Files.readAllLines(out.resolve("azienda.sql")).size());
		assertEquals(2, Files.readAllLines(out.resolve("pianocolturale.sql")).size());

		// An output path that does not exist is refused with this message.
		r = StandIn.run(dir.toFile(), "it.pf.access.builder.MainProcessNew", cuaaFile(), dir.resolve("manca").toString(), "2024");
		assertTrue(((String) r[1]).contains("Il secondo parametro deve essere una directory."), (String) r[1]);
	}

	@Test
	void elencoCuaaWritesTheModifiedCompanies() throws Exception {
		Files.writeString(dir.resolve("config.xml"), StandIn.configure("segreta"));
		Files.copy(Path.of("mandatoWS.wsdd"), dir.resolve("mandatoWS.wsdd"));
		String xls = dir.resolve("lista").toString();
		// ElencoCuaa receives the date and a base name without extension, and appends ".xls" to
		// it. Since 01/04/2024 one company is listed, and the run exits with 0.
		Object[] r = StandIn.run(dir.toFile(), "it.pf.access.builder.ElencoCuaa", "01/04/2024", xls);
		assertEquals(0, r[0]);
		assertTrue(((String) r[1]).contains("-- Scritti 1 cuaa sul file " + xls + ".xls --"), (String) r[1]);
		assertEquals("BNCNNA85S41H223Y", new DataSheet(xls + ".xls", 0).getRow(0).getColumn("CUAA").getStringValue());

		// Day 32 cannot exist, so the date is refused and the exit code is 1.
		r = StandIn.run(dir.toFile(), "it.pf.access.builder.ElencoCuaa", "32/01/2024", xls);
		assertTrue(((String) r[1]).contains("Data formalmente errata."), (String) r[1]);
		assertEquals(1, r[0]);
	}

	@Test
	void configWithoutDbAndUseridFallsBackToMdb() throws Exception {
		// Removes the self-closing PARAMETER elements named DB or userid. ClientBase then falls
		// back to MDB and ClientBaseNew has no userid.
		String c = StandIn.config("segreta").replaceAll("<PARAMETER name=\"(DB|userid)\"[^>]*/>", "");
		new ConfigSingletonDefaultSetup(new ByteArrayInputStream(c.getBytes("UTF-8")), false);
		try {
			assertEquals("MDB", new ClientBase().getLocalDBtype());
			assertNull(new ClientBaseNew().getUserid());
		} finally {
			StandIn.configure("segreta");
		}
	}
}
