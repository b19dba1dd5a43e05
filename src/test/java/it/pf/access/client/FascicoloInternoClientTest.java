/*
 * Tests the FascicoloInterno clients inside this JVM against the SOAP server from StandIn: the
 * date lists, ClientFascicolo storing a dossier in H2 tables shaped by MainProcess,
 * ClientFascicoloNew writing INSERT files, and ClientCodici replacing C_CODICI. The generated Axis
 * proxy and SOAP 1.2 locator are also called directly. Failures that end the program, such as a
 * wrong password or a closed port, run in child JVMs so their exit code and output can be checked.
 * Every expected count is that of the server's fixed data.
 */
package it.pf.access.client;

import static org.junit.jupiter.api.Assertions.*;

import it.eng.client.servizi.FascicoloInternoLocator;
import it.eng.client.servizi.FascicoloInternoPortType;
import it.eng.client.servizi.FascicoloInternoPortTypeProxy;
import it.pf.access.builder.MainProcess;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.xml.rpc.Stub;

import org.apache.axis.configuration.FileProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The FascicoloInterno clients against the stand-in service started in this JVM. */
class FascicoloInternoClientTest {

	static int port;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		// Reuses the server if another test class already started it, and resets the config to the
		// right password.
		port = StandIn.start();
	}

	@Test
	void listsTheCompaniesModifiedSinceADate() {
		// Since 01/01/2024 two codes come back, in service order; since 01/04/2024 only the second
		// one. 31/02/2024 is no real date: getCuaas is null and the error text starts with code
		// 001 followed by " - ".
		assertEquals("[RSSMRA70C12A944X, BNCNNA85S41H223Y]", Arrays.toString(new ClientLista("01/01/2024").getCuaas()));
		ClientListaNew n = new ClientListaNew("01/04/2024");
		assertNull(n.getError());
		assertEquals("[BNCNNA85S41H223Y]", Arrays.toString(n.getCuaas()));
		ClientLista bad = new ClientLista("31/02/2024");
		assertNull(bad.getCuaas());
		assertTrue(bad.getError().startsWith("001 - "), bad.getError());
	}

	@Test
	void dossierIsFlattenedAndStoredInEveryTable() throws Exception {
		String file = dir.resolve("fascicoli").toString();
		// the tables as the program makes them
		MainProcess db = new MainProcess();
		// The tables are first created in the H2 file the way MainProcess makes them, through its
		// private createTables; ClientFascicolo then writes into the same file.
		db.setLocalDBtype("H2");
		db.setDBfile(file);
		Method createTables = MainProcess.class.getDeclaredMethod("createTables");
		createTables.setAccessible(true);
		createTables.invoke(db);

		// The constructor already calls the service; a null error means the dossier arrived.
		ClientFascicolo f = new ClientFascicolo("RSSMRA70C12A944X");
		assertNull(f.getError());
		f.setLocalDBtype("H2");
		f.setDBfile(file);
		assertTrue(f.insertDB());

		try (Connection con = DriverManager.getConnection("jdbc:h2:file:" + file, "sa", "")) {
			// Row counts of one company's dossier, table by table; for example two parcels, two
			// conduzioni and three macrousi.
			String[] tables = { "azienda", "persone", "unita", "particelle", "conduzioni", "zone", "contratti", "macrousi", "proprietari", "unita_vitate", "vitigni", "iscrizioni_uuvv" };
			int[] rows = { 1, 2, 1, 2, 2, 1, 1, 3, 2, 1, 1, 2 };
			for (int i = 0; i < tables.length; i++)
				assertEquals(rows[i], count(con, "select count(*) from " + tables[i]), tables[i]);
			// children of a conduzione carry its parcel; vine rows also the UNAR of their unit
			assertEquals(1, count(con, "select count(*) from contratti where CUAA = 'RSSMRA70C12A944X' and ID_AZIENDA = 1001 and ID_PARTICELLA = 5002"));
			// iscrizioni_uuvv holds two rows in all, so both carry parcel 5001 and the unit's UNAR
			// 70001.
			assertEquals(2, count(con, "select count(*) from iscrizioni_uuvv where ID_PARTICELLA = 5001 and UNAR = 70001"));
			// Two of the three macrousi rows belong to parcel 5001.
			assertEquals(2, count(con, "select count(*) from macrousi where ID_PARTICELLA = 5001"));
			// Read as BigDecimal, the value keeps four decimal places, "1.2500" rather than
			// "1.25".
			ResultSet rs = con.createStatement().executeQuery("select SUPCATASTALE from particelle where IDPARTICELLA = 5001");
			rs.next();
			assertEquals("1.2500", rs.getBigDecimal(1).toPlainString());
		}
	}

	/**
	 * Runs a query that returns one number and gives the first column of its first row; the query
	 * must return a row.
	 */
	private static int count(Connection con, String sql) throws Exception {
		ResultSet rs = con.createStatement().executeQuery(sql);
		rs.next();
		return rs.getInt(1);
	}

	@Test
	void dossierIsWrittenAsInsertFiles() throws Exception {
		// The directory is passed with a trailing separator, and each table becomes a file named
		// after it with ".sql". The line counts match the row counts stored in H2 above: two
		// persone and three macrousi.
		ClientFascicoloNew f = new ClientFascicoloNew("RSSMRA70C12A944X", dir.toString() + File.separator);
		assertNull(f.getError());
		assertTrue(f.insertDB());
		assertEquals(2, Files.readAllLines(dir.resolve("persone.sql")).size());
		assertTrue(Files.readString(dir.resolve("iscrizioni_uuvv.sql")).startsWith("INSERT INTO iscrizioni_uuvv (CUAA,ID_AZIENDA,ID_PARTICELLA,UNAR,"));
		assertEquals(3, Files.readAllLines(dir.resolve("macrousi.sql")).size());
	}

	@Test
	void codesReplaceTableCCodici() throws Exception {
		String file = dir.resolve("codici").toString();
		// Running twice on the same file still leaves three codes, so each run replaces the table
		// instead of adding to it.
		for (int run = 0; run < 2; run++) {
			ClientCodici c = new ClientCodici();
			c.setLocalDBtype("H2");
			c.setDBfile(file);
			c.execute();
			assertNull(c.getError());
		}
		try (Connection con = DriverManager.getConnection("jdbc:h2:file:" + file, "sa", "")) {
			assertEquals(3, count(con, "select count(*) from C_CODICI"));
			assertEquals(1, count(con, "select count(*) from C_CODICI where cod = 'V' and descrizione = 'VIGNETO'"));
		}
	}

	@Test
	void proxyAndSoap12PortReachTheServiceAndUnknownCuaaIsAnError() throws Exception {
		// Both ports share this base address and differ only in the Soap11Endpoint or
		// Soap12Endpoint suffix.
		String base = "http://localhost:" + port + "/mandatoWS/services/FascicoloInterno.FascicoloInternoHttp";
		FascicoloInternoPortTypeProxy proxy = new FascicoloInternoPortTypeProxy(base + "Soap11Endpoint");
		((Stub) proxy.getFascicoloInternoPortType())._setProperty("user", "utente");
		// The "user" property set on the stub goes with the request; three codes come back, as
		// many as C_CODICI holds.
		assertEquals(3, proxy.getCodici("M").getListaCodici().getCodiceLength().intValue());
		assertEquals("AZIENDA DI PROVA", proxy.getFascicolo("M", "AAAAAA00A00A000A").getDatiAnagrafici().getRagioneSociale());

		// The locator takes its Axis configuration from mandatoWS.wsdd in the working directory
		// and is pointed at the SOAP 1.2 address.
		FascicoloInternoPortType p12 = new FascicoloInternoLocator(new FileProvider("mandatoWS.wsdd")).getFascicoloInternoHttpSoap12Endpoint(new URL(base + "Soap12Endpoint"));
		((Stub) p12)._setProperty("user", "utente");
		assertEquals("AZ. AGR. BIANCHI ANNA", p12.getFascicolo2("M", "BNCNNA85S41H223Y").getDatiAnagrafici().getRagioneSociale());

		// An unknown code fails with error 002 already in the constructor.
		ClientFascicolo unknown = new ClientFascicolo("ZZZZZZ99Z99Z999Z");
		assertTrue(unknown.getError().startsWith("002 - "), unknown.getError());
	}

	@Test
	void wrongPasswordEndsWithNineAndAServerDownIsRecorded() throws Exception {
		// Each child JVM reads config.xml and mandatoWS.wsdd from work. With the password
		// "sbagliata" the client exits with code 9.
		File work = dir.toFile();
		Files.copy(Path.of("mandatoWS.wsdd"), dir.resolve("mandatoWS.wsdd"));
		Files.writeString(dir.resolve("config.xml"), StandIn.config("sbagliata"));
		Object[] r = StandIn.run(work, "it.pf.access.client.ClientLista");
		assertEquals(9, r[0], (String) r[1]);
		assertTrue(((String) r[1]).contains("autenticazione fallita"));

		// TestFascicolo, with its own fixed address, reaches the stand-in through a proxy setting
		Files.writeString(dir.resolve("config.xml"), StandIn.config("segreta"));
		r = StandIn.run(work, "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + port, "test.TestFascicolo");
		assertTrue(((String) r[1]).contains("RagioneSociale =AZIENDA DI PROVA"), (String) r[1]);

		// Nothing listens on port 1, so the connection is refused; the client still exits with 0
		// and only its output reports the failure.
		Files.writeString(dir.resolve("config.xml"), StandIn.config("segreta").replace("localhost:" + port, "localhost:1"));
		r = StandIn.run(work, "it.pf.access.client.ClientLista");
		assertEquals(0, r[0]);
		assertTrue(((String) r[1]).contains("Connection refused"), (String) r[1]);
	}
}
