/*
 * Builds and sends SMTP mail with JavaMail. A host name is set directly or read from an XML config
 * through ConfigSingleton, then init() turns it into the Session that every message is created on.
 * Messages are either sent in one call, from plain arguments with an optional file attachment, or
 * built step by step in the message field by the setMessage* methods and then passed to
 * sendMessage(MimeMessage). Most failures are printed and reported as a false return rather than
 * thrown.
 */
package it.pf.utils;

import it.pf.base.ConfigSingleton;
import it.pf.base.ObjectBean;

import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SendMail
{
  /**
   * Copied into mail.smtp.host only by init(), so changing it afterwards needs another init().
   */
  private String hostName;
  /**
   * Set by init() and null until then; every MimeMessage here is built on it.
   */
  private Session session;
  /**
   * Message being built by the setMessage* methods; created on first use by newMessage() and kept
   * after sending.
   */
  private MimeMessage message;
  /**
   * Static, so the flag is shared by every instance; it starts true and the boolean constructors
   * change it for all of them.
   */
  private static boolean debug = true;

  public static void main(String[] args)
  {
    String from = "user@mail.example";
    String to = "user@mail.example";
    String subject = "Ciao.";
    String text = "Salve.";      

    // Order matters: the host must be set before init() copies it into the session properties, and
    // init() must run before sendMessage builds the message on that session.
    SendMail inst = new SendMail();
    inst.setHostName("smtp.mail.example");
    inst.init();
    inst.sendMessage(from, to, subject, text);
  }

  /*************** SendMail() ********************/
  public SendMail()
  {
  }
  
  /*************** SendMail() ********************/
  public SendMail(boolean dbg)
  {
    // Writes the static flag, so it also changes debug output for instances created earlier.
    debug = dbg;
  }

  /*************** SendMail() ********************/
  public SendMail(String configFile)
  {
    // Reads the SMTP host from the PARAMETER element named mail.smtp.host under CONFIG:VARIE. Any
    // failure, such as a missing file or host parameter, throws IllegalStateException.
    ConfigSingleton.setConfigFileName(configFile);
    ObjectBean config = null;
    try
    {
      config =
        new ObjectBean(ObjectBean.fromXMLFile(configFile));
      ConfigSingleton.setResources(config);
      ConfigSingleton.getInstance();
      ObjectBean bx = ConfigSingleton.getResources().getFilteredAttribute(
          "CONFIG:VARIE:PARAMETER", "name", "mail.smtp.host");

      // The value attribute of the matching PARAMETER becomes the host that init() will use.
      setHostName((String) bx.getAttributeValue("value"));
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Host SMTP non letto da " + configFile + ": " + e, e);
    }
  }

  /*************** SendMail() ********************/
  public SendMail(String configFile, boolean dbg)
  {
    // Same reading as the single-argument config constructor; the debug flag changes only after
    // the host is read, so a failed read leaves it as it was.
    ConfigSingleton.setConfigFileName(configFile);
    ObjectBean config = null;
    try
    {
      config =
        new ObjectBean(ObjectBean.fromXMLFile(configFile));
      ConfigSingleton.setResources(config);
      ConfigSingleton.getInstance();
      ObjectBean bx = ConfigSingleton.getResources().getFilteredAttribute(
          "CONFIG:VARIE:PARAMETER", "name", "mail.smtp.host");

      setHostName((String) bx.getAttributeValue("value"));
      debug = dbg;
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Host SMTP non letto da " + configFile + ": " + e, e);
    }
  }

  /*************** init() ********************/
  public void init()
  {
    Properties props = new Properties();
    // Only the host is configured; port, authentication and other mail.smtp settings stay at the
    // JavaMail defaults.
    props.put("mail.smtp.host", getHostName());
    // getDefaultInstance returns the JVM-wide default session, built from these properties only on
    // its first call; later calls with a different host get that earlier session back.
    Session session = Session.getDefaultInstance(props, null);
    // Debug output follows the static flag's value at this moment.
    session.setDebug(debug);
    setSession(session);
  }

  /*************** sendMessage() ********************/
  public boolean sendMessage(String from, String to, String subject,
      String text)
  {
    try
    {
        // Address strings that do not parse throw AddressException, a subclass of
        // MessagingException, so they end in the false return below.
        MimeMessage msg = new MimeMessage(getSession());
        msg.setFrom(new InternetAddress(from));
        InternetAddress[] address = { new InternetAddress(to) };
        msg.setRecipients(Message.RecipientType.TO, address);
        msg.setSubject(subject);
        msg.setSentDate(new Date());

        // Setta il testo
  		MimeBodyPart mbp1 = new MimeBodyPart();
        mbp1.setText(text);


  		// aggiunge le mbp al Multipart
  		Multipart mp = new MimeMultipart();
  mp.addBodyPart(mbp1);

  msg.setContent(mp);

  Transport.send(msg);
      
    }
    catch (MessagingException mex)
    {
      // Prints the failure and the chained exception JavaMail keeps in getNextException, then
      // reports false.
      mex.printStackTrace();
      Exception ex = null;
      if ((ex = mex.getNextException()) != null)
      {
        ex.printStackTrace();
      }
      return false;
    }
    
      return true;
  }


  /*************** sendMessage() ********************/
  public boolean sendMessage(String from, String to, String subject,
      String text, String file)
  {
    try
    {
      
      MimeMessage msg = new MimeMessage(getSession());
      msg.setFrom(new InternetAddress(from));
      InternetAddress[] address = { new InternetAddress(to) };
      msg.setRecipients(Message.RecipientType.TO, address);
      msg.setSubject(subject);
      msg.setSentDate(new Date());
      
      // Setta il testo
      MimeBodyPart mbp1 = new MimeBodyPart();
      mbp1.setText(text);

      // S'attacca il file
      MimeBodyPart mbp2 = new MimeBodyPart();
      // FileDataSource does not open the file here; the file is read when the message is written
      // out during sending.
      DataSource sorgente = new FileDataSource(file);
      DataHandler dh = new DataHandler(sorgente);
      mbp2.setDataHandler(dh);
      String filename;
      // Attachment name is the path after its last backslash, or else after its last slash:
      // C:\tmp\a.pdf and /tmp/a.pdf both give a.pdf, a.pdf stays a.pdf, and /a.pdf keeps its slash
      // because only p > 0 strips.
      int p = file.lastIndexOf("\\");
      if(p <= 0) p = file.lastIndexOf("/");
      if(p>0){
        filename = file.substring(p+1);
      }
      else {
        filename = file;
      }
      mbp2.setFileName(filename);

      // aggiunge le mbp al Multipart
      Multipart mp = new MimeMultipart();
      mp.addBodyPart(mbp1);
      mp.addBodyPart(mbp2);
      msg.setContent(mp);
      
      // Send the message
      Transport.send(msg);
    }
    catch (MessagingException mex)
    {
      mex.printStackTrace();
      Exception ex = null;
      if ((ex = mex.getNextException()) != null)
      {
        ex.printStackTrace();
      }
      return false;
    }
    
    return true;
  }
    

  /*************** newMessage() ********************/
  public void newMessage()
  {
    // Replaces any message being built, dropping its parts; the sent date is fixed at creation,
    // not at sending.
    MimeMessage msg = new MimeMessage(getSession());
    try {
      msg.setSentDate(new Date());
    } catch (MessagingException e) {
      e.printStackTrace();
    }
    setMessage(msg);
  }

  /*************** setMessageFrom() ********************/
  public boolean setMessageFrom(String from)
  {
    // Each setter starts a new message on first use, so any of them can begin a build; all of them
    // work on the same field until newMessage() replaces it.
    MimeMessage msg = getMessage();
    if (msg == null)
    {
      newMessage();
      msg = getMessage();
    }

    try
    {
      // Replaces any previous From address.
      msg.setFrom(new InternetAddress(from));
      setMessage(msg);
      return true;
      
    }
    catch (AddressException e)
    {
      e.printStackTrace();
    }
    catch (MessagingException e)
    {
      e.printStackTrace();
    }
    
    return false;
  }
    

  /*************** setMessageTo() ********************/
  public boolean setMessageTo(String to)
  {
    MimeMessage msg = getMessage();
    if (msg == null)
    {
      newMessage();
      msg = getMessage();
    }

    try
    {
      InternetAddress[] address = { new InternetAddress(to) };
      // setRecipients replaces the existing TO list, so repeated calls keep only the last address.
      msg.setRecipients(Message.RecipientType.TO, address);
      setMessage(msg);
      return true;
      
    }
    catch (AddressException e)
    {
      e.printStackTrace();
    }
    catch (MessagingException e)
    {
      e.printStackTrace();
    }
    
    return false;
  }
    

  /*************** setMessageTo() ********************/
  public boolean setMessageTo(String to, String where)
  {
    MimeMessage msg = getMessage();
    if (msg == null)
    {
      newMessage();
      msg = getMessage();
    }

    try
    {
      InternetAddress[] address = { new InternetAddress(to) };
      // Matched case-insensitively, and any other value falls back to TO; a null where throws
      // NullPointerException out of this method, because only mail exceptions are caught.
      if (where.equalsIgnoreCase("TO"))
      {
        msg.setRecipients(Message.RecipientType.TO, address);
      }
      else if (where.equalsIgnoreCase("CC"))
      {
        msg.setRecipients(Message.RecipientType.CC, address);
      }
      else if (where.equalsIgnoreCase("BCC"))
      {
        msg.setRecipients(Message.RecipientType.BCC, address);
      }
      else
      {
        msg.setRecipients(Message.RecipientType.TO, address);
      }
      setMessage(msg);
      return true;
      
    }
    catch (AddressException e)
    {
      e.printStackTrace();
    }
    catch (MessagingException e)
    {
      e.printStackTrace();
    }
    
    return false;
  }
    

  /*************** setMessageSubject() ********************/
  public boolean setMessageSubject(String subject)
  {
    MimeMessage msg = getMessage();
    if (msg == null)
    {
      newMessage();
      msg = getMessage();
    }

    try
    {
      msg.setSubject(subject);
      setMessage(msg);
      return true;
      
    }
    catch (AddressException e)
    {
      e.printStackTrace();
    }
    catch (MessagingException e)
    {
      e.printStackTrace();
    }
    
    return false;
  }
    

  /*************** setMessageText() ********************/
  public boolean setMessageText(String text)
  {
    MimeMessage msg = getMessage();
    if (msg == null)
    {
      newMessage();
      msg = getMessage();
    }

    try
    {
      MimeBodyPart mbp1 = new MimeBodyPart();
      mbp1.setText(text);

      // aggiunge le mbp al Multipart
      Multipart mp = null;
      try
      {
        // Reuses the multipart left by earlier text or attachment calls, so parts accumulate in
        // call order; if reading the content fails or it is not a Multipart, a new MimeMultipart
        // is started.
        mp = (Multipart) msg.getContent();
      }
      catch (Exception ex)
      {
        mp = null;
      }
      if (mp == null)
        mp = new MimeMultipart();
      
      // Appends rather than replaces, so calling this twice gives two text parts.
      mp.addBodyPart(mbp1);
      msg.setContent(mp);

      setMessage(msg);
      return true;
    }
    catch (Exception e)
    { 
      e.printStackTrace();
    }
    return false;

  }
    

  /*************** setMessageAttachement() ********************/
  public boolean setMessageAttachement(String file)
  {
    MimeMessage msg = getMessage();
    if (msg == null)
    {
      newMessage();
      msg = getMessage();
    }
    
    try
    {
      // S'attacca il file
      MimeBodyPart mbp1 = new MimeBodyPart();
      DataSource sorgente = new FileDataSource(file);
      DataHandler dh = new DataHandler(sorgente);
      mbp1.setDataHandler(dh);
      String filename;
      // Same file-name rule as in the five-argument sendMessage.
      int p = file.lastIndexOf("\\"); // windows style
      if (p <= 0)
        p = file.lastIndexOf("/"); // unix style
      if (p > 0)
      {
        filename = file.substring(p + 1);
      }
      else
      {
        filename = file;
      }
      mbp1.setFileName(filename);

      // aggiunge le mbp al Multipart
      Multipart mp = null;
      try
      {
        // Shares the multipart with setMessageText, so text and attachments end up in one body, in
        // call order.
        mp = (Multipart) msg.getContent();
      }
      catch (Exception ex)
      {
        mp = null;
      }
      if (mp == null)
        mp = new MimeMultipart();
      
      mp.addBodyPart(mbp1);
      msg.setContent(mp);

      setMessage(msg);
      return true;

    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }


  /*************** sendMessage() ********************/
  public boolean sendMessage(MimeMessage msg)
  {
    try
    {
      // Sends whatever message is passed; to send the built one, pass getMessage(). The field is
      // not cleared, so later setters keep changing that same message.
      Transport.send(msg);
      return true;
    }
    catch (MessagingException mex)
    {
      mex.printStackTrace();
      Exception ex = null;
      if ((ex = mex.getNextException()) != null)
      {
        ex.printStackTrace();
      }
    }
    return false;
  }

  public String getHostName()
  {
    return hostName;
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public Session getSession()
  {
    return session;
  }

  public void setSession(Session session)
  {
    this.session = session;
  }

  public MimeMessage getMessage()
  {
    return message;
  }

  public void setMessage(MimeMessage message)
  {
    this.message = message;
  }
}
