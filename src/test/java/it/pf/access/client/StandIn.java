package it.pf.access.client;

import it.pf.base.ConfigSingletonDefaultSetup;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.SoapStandIn;

/** The SOAP stand-ins on a free port of this machine, and config.xml pointed at them. */
public class StandIn {

	private static SoapStandIn server;

	public static synchronized int start() throws Exception {
		if (server == null) {
			server = new SoapStandIn(0, "stubs/fascicoli.xml", "stubs/pianocolturale.xml");
			// the AGREA address of pc_agrea.properties (localhost:8089) is reached through the stand-in as proxy
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		}
		configure("segreta");
		return server.getPort();
	}

	/** Loads config.xml with the stand-in's port and the given password. */
	public static String configure(String password) throws Exception {
		String xml = config(password);
		new ConfigSingletonDefaultSetup(new ByteArrayInputStream(xml.getBytes("UTF-8")), false);
		return xml;
	}

	public static String config(String password) throws Exception {
		return Files.readString(Path.of("config.xml")).replace("localhost:8089", "localhost:" + server.getPort())
				.replace("value=\"segreta\"", "value=\"" + password + "\"");
	}

	/** Starts a program's main in a new JVM in dir, its error output joined to its output. */
	public static Process launch(File dir, String... args) throws Exception {
		List cmd = new ArrayList();
		cmd.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		for (String a : args) cmd.add(a);
		return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
	}

	/** Runs a program's main in a new JVM in dir, as its users run it; gives exit code and output. */
	public static Object[] run(File dir, String... args) throws Exception {
		Process p = launch(dir, args);
		String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
		return new Object[] { Integer.valueOf(p.waitFor()), out };
	}
}
