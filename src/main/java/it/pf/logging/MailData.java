/*
 * Holds one outgoing message: recipients are read from log.properties on every construction,
 * falling back to "undefined" when the file is missing or unreadable, and the factory methods fill
 * subject and body.
 */
package it.pf.logging;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * contains data for the mail service
 */
public class MailData {
	String to;
	String bcc;
	String cc;
	String body;
	String subject;
	public MailData() {
		init();
	}
	/** 
	 * Loads the recipients from the log properties file
	 */
	private void init() {
		Properties properties = new Properties();
		InputStream ftmp=NotifyImpl.class.getResourceAsStream("log.properties");
		try {
			properties.load(ftmp);
			to=properties.getProperty("to");
			bcc=properties.getProperty("bcc");
			
		} catch (IOException | NullPointerException e) {
			to="undefined";
			bcc="undefined";
		}
	}
	/**
	 * Fills the same fields as createMail, so both reach the same recipients.
	 */
	public static MailData createSms(String subject,String body) {
		MailData lData;
		lData=new MailData();
		lData.body=body;
		lData.subject=subject;
		return lData;
	}
	public static MailData createMail(String subject,String body) {
		MailData lData;
		lData=new MailData();
		lData.body=body;
		lData.subject=subject;
		
		return lData;
	}

}
