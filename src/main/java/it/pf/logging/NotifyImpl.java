package it.pf.logging;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * This module offers remote call to send sms or e.mail
 */

public class NotifyImpl implements Runnable,Notify {
	/**
	 * Used for both connect and read timeouts, passed as a millisecond string.
	 */
	final static int iiTimeout_ms=25000;
	static String mailhost="insert e-mail server here";
	static String from="insert sender address here";
	final int MAX_QUEUED_MAIL=5;
	ArrayList iAMailData;
	Properties props;
	boolean ibThreadActive;
	LogBasic iLogBasic;
	final int MAX_SMS_PER_DAY;
	int iiPrevDay=-1;
	int iiSmsAvailable;


	/**
	 * Initialize logger, mail properties and number of daily sms
	 */
	public NotifyImpl(LogBasic pLogger, int piMaxSmsPerDay) {
		if (pLogger==null)
			throw new RuntimeException("NotifyImpl initialized with null parameters");
		init();
		iLogBasic=pLogger;
		iAMailData=new ArrayList();
		// This is the process-wide property set, so these SMTP settings apply to the whole JVM.
		props = System.getProperties();
		props.put("mail.smtp.host", mailhost);
		props.put("mail.smtp.connectiontimeout",String.valueOf(iiTimeout_ms));
		props.put("mail.smtp.timeout",String.valueOf(iiTimeout_ms));
		ibThreadActive=false;
		// One less than requested. For example, 10 gives 9 extra messages a day, because each use
		// needs the count above zero.
		MAX_SMS_PER_DAY=piMaxSmsPerDay-1;
		iiSmsAvailable=MAX_SMS_PER_DAY;

	}

	/**
	 * Loads the mail and log properties properties
	 */
	private void init() {
		Properties properties = new Properties();
		InputStream ftmp=NotifyImpl.class.getResourceAsStream("log.properties");
		try {
			properties.load(ftmp);
			mailhost=properties.getProperty("mailhost", "undefined");
			from=properties.getProperty("from", "undefined");
		} catch (IOException | NullPointerException e) {
			mailhost="undefined";
			from="undefined";
		}
	}

	/**
	 * gets mail details from main thread and add the mail to the mail queue
	 * in order to create a new mail if no other mail waits for being sent
	 * @param psSubject
	 * @param psMessage
	 * @param piPriority: if priority is high a sms will be sent also if max sent sms
	 * is exceeded
	 */


	public synchronized boolean sendMessage(String psSubject, String psMessage,int piPriority) {
		try {
			// Counts queued entries, not calls, and one call can add two. At size 4 a call passes
			// and the queue reaches 6.
			if (iAMailData.size()>=MAX_QUEUED_MAIL) {
				iLogBasic.logWarn("mail queue is full - message discarded");
				return false;
			}
			iAMailData.add(MailData.createMail(psSubject,psMessage));
			// With PRIORITY_HIGH, short-circuit evaluation skips smsStillAvailable, so
			// high-priority extras use none of the daily allowance.
			if (piPriority==PRIORITY_HIGH || smsStillAvailable())
				iAMailData.add(MailData.createSms(psSubject,psMessage));
			// Only one sender thread at a time: this flag is set here and cleared in
			// removeMessage, both under this lock.
			if (!ibThreadActive) {
				ibThreadActive=true;
				new Thread(this).start();
			}
			return true;
		}
		catch(Exception e) {
			iLogBasic.logWarn("Failure in sendMail "+e.getMessage());
			return false;
		}
	}
	/**
	 * pops a mail from the queue
	 */
	private synchronized MailData removeMessage() {
		// Cleared under the same lock as sendMessage, so anything queued after this starts a new
		// thread.
		if (iAMailData.size()==0) {
			ibThreadActive=false;
			return null;
		}
		MailData lData=(MailData)iAMailData.remove(0);
		return lData;
	}
	/**
	 * sends the queued mails to the mail server until the queue is empty
	 */

	public void run() {
		MailData lData; 
		// The try is the loop body, so one failed send does not stop the remaining ones.
		while((lData=removeMessage())!=null)
			try {      
				Session session = Session.getInstance(props, null);
				Message msg = new MimeMessage(session);
				msg.setFrom(new InternetAddress(from));
				// Only the to list is addressed.
				msg.setRecipients(Message.RecipientType.TO,InternetAddress.parse(lData.to, false));
				msg.setSubject(lData.subject);
				msg.setText(lData.body);
				msg.setHeader("X-Mailer", "TrilLogger");
				msg.setSentDate(new Date());
				Transport.send(msg);
			}
		catch (Exception e) {
			iLogBasic.logWarn("Failure sending e-mail "+e.getMessage());
		}
	}
	/**
	 * calculates if a new sms is still available
	 */
	boolean smsStillAvailable() {
		// checks date to understand if sms count can be reset
		Calendar lCalendar=new GregorianCalendar(Locale.ITALY);
		int liNewDay=lCalendar.get(Calendar.DAY_OF_MONTH);
		// A new day restores the full allowance. The first call always does this because iiPrevDay
		// starts at -1.
		if (liNewDay!=iiPrevDay) {
			iiPrevDay=lCalendar.get(Calendar.DAY_OF_MONTH);
			iiSmsAvailable=MAX_SMS_PER_DAY;
		}
		if (iiSmsAvailable>0) {
			iiSmsAvailable--;
			return true;
		}
		else
			return false;
	}



	/**
	 * Sends 12 in a row twice, more than the queue holds, so some are discarded with a warning.
	 */
	public static void main (String args[]) {
		LogBasicImpl log=new LogBasicImpl();
		log.createNewLogger(Calendar.getInstance()); // apre i file di log del giorno
		NotifyImpl test=new NotifyImpl(log,10);
		for(int i=0;i<12;i++)
			test.sendMessage("invio"+i,"body",Notify.PRIORITY_NORMAL);
		try {Thread.sleep(5000);}
		catch (Exception e) {}
		for(int i=0;i<12;i++)
			test.sendMessage("invio"+i,"body",Notify.PRIORITY_NORMAL);
		System.out.println("Terminato main");
	}  

}
