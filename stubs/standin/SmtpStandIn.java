/*
 * Stand-in for the mail server that NotifyImpl and SendMail send to: GreenMail's SMTP server on
 * this machine, printing each message it receives.
 *
 *   java -cp 'target/classes:target/lib/*' standin.SmtpStandIn PORT
 *
 * SendMail always uses port 25; NotifyImpl uses the system property mail.smtp.port (25 if unset).
 */
package standin;

import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class SmtpStandIn {

	public static void main(String[] args) throws Exception {
		GreenMail mail = new GreenMail(new ServerSetup(Integer.parseInt(args[0]), "localhost", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		System.out.println("Server SMTP di prova su localhost:" + args[0]);
		int seen = 0;
		while (true) {
			MimeMessage[] received = mail.getReceivedMessages();
			for (; seen < received.length; seen++) {
				MimeMessage m = received[seen];
				System.out.println("---- messaggio " + (seen + 1) + " da " + GreenMailUtil.getAddressList(m.getFrom())
						+ " a " + GreenMailUtil.getAddressList(m.getAllRecipients()) + ": " + m.getSubject());
				System.out.println(GreenMailUtil.getBody(m));
			}
			Thread.sleep(500);
		}
	}
}
