/*
 * Wires the logging classes together as their callers do, and checks the counters, the day's error
 * and state files under log/ and the mails received by a GreenMail SMTP server. start finds a free
 * port by opening and closing a ServerSocket on port 0. It starts GreenMail on that port and sets
 * mail.smtp.port so NotifyImpl sends there. stop shuts the server after all tests. Both tests
 * share the server, so each purges the mailboxes first.
 */
package it.pf.logging;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/** The logging stack wired as its callers wire it, mailing through NotifyImpl to GreenMail. */
class LoggingTest {

	/**
	 * One server for the whole class, started in start and stopped in stop.
	 */
	static GreenMail mail;

	@BeforeAll
	static void start() throws Exception {
		int port;
		// Port 0 lets the system pick a free port; the socket is closed before GreenMail binds to
		// it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		mail = new GreenMail(new ServerSetup(port, "localhost", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		// NotifyImpl sends with the system properties, host from log.properties
		System.setProperty("mail.smtp.port", String.valueOf(port));
	}

	@AfterAll
	static void stop() {
		mail.stop();
	}

	/**
	 * Gives each message as "subject|body", with the body trimmed, the form the assertions compare
	 * against.
	 */
	private static List<String> received() throws Exception {
		List<String> l = new ArrayList<>();
		for (MimeMessage m : mail.getReceivedMessages())
			l.add(m.getSubject() + "|" + GreenMailUtil.getBody(m).trim());
		return l;
	}

	@Test
	void cyclesAreLoggedCountedAndMailed() throws Exception {
		mail.purgeEmailFromAllMailboxes();
		LogBasicImpl basic = new LogBasicImpl();
		GlobalCountersImpl counters = new GlobalCountersImpl();
		NotifyImpl notify = new NotifyImpl(basic, 10);
		// ErrorAggregator is both the error target of NotifyLogger and, below, an end-cycle
		// listener, so what it gathers in a cycle is mailed when the cycle ends.
		ErrorAggregator errors = new ErrorAggregator(notify);
		NotifyLogger log = new NotifyLogger(new LogCycleImpl(basic, counters), errors);
		log.addEndCycleListener(errors);
		log.addEndCycleListener(new DailySummary(counters, 0, notify));

		log.startCycle("ciclo uno");
		log.logWarn("prima allerta");
		log.logFatal("errore grave");
		log.logInfo("informazione");
		log.endCycle("fine uno");
		log.startCycle("ciclo due");
		log.logException("passo 2", new Exception("boom"));
		log.endCycle("fine due");

		// Two startCycle/endCycle pairs give cycle number 2; the counters add up both cycles: one
		// warning and one exception.
		assertEquals(2, counters.getCycleNumber());
		assertEquals(1, counters.getGlobalCounter(CycleCounters.WARN));
		assertEquals(1, counters.getGlobalCounter(CycleCounters.EXCEPTION));

		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String err = Files.readString(Path.of("log/error_" + day + ".log"));
		assertTrue(err.contains("[WARN ] prima allerta") && err.contains("[EXCEP] passo 2 boom"), err);
		String state = Files.readString(Path.of("log/state_" + day + ".log"));
		// The state line holds the first cycle's counts: one fatal, one warning, no exception, one
		// info.
		assertTrue(state.contains("-------------------------------->ciclo uno") && state.contains("Fatal: 1 Warn: 1 Exc: 0 Info: 1 Debug: 0"), state);

		// per ciclo: una mail d'errore (piu' il suo sms); il resoconto del giorno una volta sola
		assertTrue(mail.waitForIncomingEmail(10000, 6));
		// The extra half second lets any late mail arrive, so the exact count of six that follows
		// means something.
		Thread.sleep(500);
		List<String> got = received();
		assertEquals(6, got.size(), got.toString());
		assertTrue(got.contains("Errors during cycle|Fatal: 1 Warn: 1 Exc: 0\r\n prima allerta"), got.toString());
		assertTrue(got.contains("Errors during cycle|Fatal: 0 Warn: 0 Exc: 1\r\n passo 2 boom"), got.toString());
		// The day's summary shows the first cycle's totals and its closing text, "fine uno".
		assertTrue(got.contains("Resoconto|Fatali: 1  Allerta: 1 Info: 1 \r\nCicli:0\r\nfine uno"), got.toString());
	}

	@Test
	void notifyMainQueuesAndSendsItsMails() throws Exception {
		mail.purgeEmailFromAllMailboxes();
		// main queues its mails on its own; the three-second pause gives them time to be
		// delivered.
		NotifyImpl.main(new String[0]);
		Thread.sleep(3000);
		MimeMessage[] got = mail.getReceivedMessages();
		// 24 requests, at most MAX_QUEUED_MAIL waiting at a time: some are discarded
		assertTrue(got.length > 0 && got.length < 24, String.valueOf(got.length));
		// Each delivered mail has a subject starting with "invio" and goes to operatore@localhost.
		for (MimeMessage m : got)
			assertTrue(m.getSubject().startsWith("invio") && m.getAllRecipients()[0].toString().equals("operatore@localhost"));
	}
}
