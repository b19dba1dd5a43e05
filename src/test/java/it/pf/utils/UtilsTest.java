/*
 * Exercises the it.pf.utils helpers: DataUtil date parsing and day arithmetic, Tools Base64 and
 * HTTP escaping, beans written to a file and read back, DataRow columns mapped onto bean
 * properties, directory scanning, sorting and removal, and SendMail against GreenMail on port 25.
 * The file tests write under dir, which JUnit creates for each test method. The mail test starts
 * its own server and stops it in finally.
 */
package it.pf.utils;

import static org.junit.jupiter.api.Assertions.*;

import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Types;
import java.util.Base64;
import java.util.Vector;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

class UtilsTest {

	/**
	 * JUnit makes a new folder for each test method and deletes it afterwards.
	 */
	@TempDir
	Path dir;

	/**
	 * Public and static, with public getters and setters, so the Tools methods can create it and
	 * reach eta and nome by reflection.
	 */
	public static class Persona {
		private int eta;
		private String nome;
		public int getEta() { return eta; }
		public void setEta(int eta) { this.eta = eta; }
		public String getNome() { return nome; }
		public void setNome(String nome) { this.nome = nome; }
	}

	@Test
	void datesAreReadInEveryLayout() {
		// Layout yyyy-MM-dd.
		DataUtil iso = new DataUtil("2024-03-05");
		assertEquals(5, iso.getIntDay());
		assertEquals(3, iso.getIntMonth());
		// Layout dd/MM/yyyy.
		DataUtil it = new DataUtil("05/03/2024");
		assertEquals(5, it.getIntDay());
		assertEquals(3, it.getIntMonth());
		// 25 cannot be a month, so 12/25/2024 is read as month 12, day 25.
		assertEquals(25, new DataUtil("12/25/2024").getIntDay());
		assertEquals("05/03/2024", it.getDataForMap("/"));
		// 5 March plus 30 days is 26 days to 31 March, then 4 more: 4 April.
		it.addDaysToDate(30);
		assertEquals("04/04/2024", it.getDataForMap("/"));
		// 2024 is a leap year and 2023 is not; April has only 30 days.
		assertTrue(new DataUtil("29/02/2024").verifydate());
		assertFalse(new DataUtil("29/02/2023").isValid());
		assertFalse(new DataUtil("31/04/2024").isValid());
	}

	@Test
	void base64RoundTripsAndMatchesTheStandard() {
		// 256 bytes are 85 full groups of three plus one byte, so the encoding also ends with ==
		// padding.
		byte[] all = new byte[256];
		for (int i = 0; i < 256; i++) all[i] = (byte) i;
		String enc = Tools.EncodeBase64(all);
		assertEquals(Base64.getEncoder().encodeToString(all), enc);
		// Decoding returns a String; each byte maps to one ISO-8859-1 character.
		assertEquals(new String(all, StandardCharsets.ISO_8859_1), Tools.DecodeBase64(enc.getBytes(StandardCharsets.ISO_8859_1)));
		String text = "citt\u00e0 perch\u00e9";
		// The HTTP variant encodes the text's ISO-8859-1 bytes, in which à and é take one byte
		// each.
		assertEquals(Tools.HTTPEncodeBase64(text), Tools.EncodeBase64(text.getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals(text, Tools.HTTPDecodeBase64(Tools.HTTPEncodeBase64(text)));
		// a byte outside the alphabet, 128 or more too, is skipped
		assertEquals("ab", Tools.DecodeBase64(new byte[] { 'Y', 'W', (byte) 0xE0, 'I', '=' }));
		// every character is escaped but ' @ " !
		assertEquals("%61%20%31@!", Tools.encodeHttp("a 1@!"));
		// Only checks that a call with both arguments zero completes without throwing.
		Progress.show(0, 0);
	}

	@Test
	void beansGoToFileAndBackAndFromRows() throws Exception {
		Persona p = new Persona();
		p.setEta(30);
		p.setNome("Anna");
		Vector v = new Vector();
		v.add(p);
		String file = dir.resolve("persone.txt").toString();
		// The file is read back with Persona.class, so that new beans are filled; the int eta
		// comes back as 30.
		Tools.vectorToFile(v, file);
		Persona back = (Persona) Tools.fileToVector(file, Persona.class).get(0);
		assertEquals(30, back.getEta());
		assertEquals("Anna", back.getNome());

		DataRow dr = new DataRow();
		// Column "Nome" reaches property nome, set through setNome.
		dr.addColumn(0, new DataField("Nome", Types.VARCHAR, "Luca"));
		Persona q = new Persona();
		Tools.mapDRtoBean(dr, q);
		assertEquals("Luca", q.getNome());
		// With null parameter types the no-argument getter is found; getCognome does not exist.
		assertTrue(Tools.classHasMethod(Persona.class, "getNome", null));
		assertFalse(Tools.classHasMethod(Persona.class, "getCognome", null));
	}

	@Test
	void scanDirFindsFilesInSubfolders() throws Exception {
		Files.createDirectories(dir.resolve("sub"));
		Files.writeString(dir.resolve("a.txt"), "a");
		Files.writeString(dir.resolve("sub/b.txt"), "b");
		ScanDir scan = new ScanDir();
		// With subfolders scanned and the list sorted, the root's a.txt comes first, as a full
		// path, then sub's b.txt.
		scan.setInspectSubdirs(true);
		scan.setSortListOfFiles(true);
		Vector files = scan.getFilesOfDir(dir.toString());
		assertEquals(2, files.size());
		assertEquals(dir + File.separator + "a.txt", files.get(0));
		assertTrue(new File((String) files.get(1)).isFile());

		DirUtil du = new DirUtil(dir.toString());
		// DirUtil lists only the top level: one file, a.txt, and one folder, sub.
		assertEquals(1, du.getFiles().size());
		assertEquals(dir.resolve("sub").toString(), du.getDirs().get(0));
		String[] names = { "a.txt", "sub" };
		// The comparator puts the folder ahead of the file, so "sub" comes before "a.txt" against
		// alphabetical order.
		java.util.Arrays.sort(names, new FilesComparator(dir.toString()));
		assertEquals("sub", names[0]);
		// a link to a folder outside the tree goes, what it points at stays
		Path fuori = Files.createDirectories(dir.resolve("fuori"));
		Files.writeString(fuori.resolve("c.txt"), "c");
		Files.createSymbolicLink(dir.resolve("sub/link"), fuori);
		// rmDir returns true and removes sub with the link in it, but does not follow the link
		// into fuori.
		assertTrue(DirUtil.rmDir(dir.resolve("sub").toFile()));
		assertFalse(Files.exists(dir.resolve("sub")));
		assertTrue(Files.exists(fuori.resolve("c.txt")));
	}

	/** SendMail always uses port 25: GreenMail listens there (CI runs as root). */
	@Test
	void sendMailSendsPlainAttachedAndStepByStepMessages() throws Exception {
		GreenMail mail = new GreenMail(new ServerSetup(25, "localhost", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		try {
			// a settings file that cannot be read is an error, not a mail object without host
			assertThrows(IllegalStateException.class, () -> new SendMail(dir.resolve("manca.xml").toString()));
			// The host comes from config.xml, so mail goes to the local GreenMail.
			SendMail sm = new SendMail("config.xml", false);
			assertEquals("localhost", sm.getHostName());
			sm.init();
			assertTrue(sm.sendMessage("ufficio@localhost", "socio@localhost", "semplice", "testo"));
			Path att = Files.writeString(dir.resolve("elenco.txt"), "RSSMRA70C12A944X");
			// The fifth argument is a file path; it arrives as the second body part, named
			// elenco.txt.
			assertTrue(sm.sendMessage("ufficio@localhost", "socio@localhost", "allegato", "vedi allegato", att.toString()));
			sm.setMessageFrom("ufficio@localhost");
			sm.setMessageTo("socio@localhost");
			sm.setMessageSubject("passo passo");
			sm.setMessageText("costruito");
			// The setters fill the message that getMessage returns, and that message is then sent.
			assertTrue(sm.sendMessage(sm.getMessage()));
			assertTrue(mail.waitForIncomingEmail(5000, 3));
			MimeMessage[] got = mail.getReceivedMessages();
			// The indices rely on the three messages arriving in the order they were sent.
			assertEquals("semplice", got[0].getSubject());
			MimeMultipart mp = (MimeMultipart) got[1].getContent();
			assertEquals("elenco.txt", mp.getBodyPart(1).getFileName());
			assertEquals("passo passo", got[2].getSubject());
			assertTrue(GreenMailUtil.getBody(got[2]).contains("costruito"));
		} finally {
			mail.stop();
		}
	}
}
