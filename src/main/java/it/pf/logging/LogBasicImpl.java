/*
 * Writes timestamped lines to two append-mode files, an error log for leveled messages and a state
 * log for labels. File names come from log.properties or fixed defaults at construction.
 * createNewLogger must run before any logging; it closes the previous pair and opens files
 * suffixed with the given date. logMsg is the single write path: it indents continuation lines,
 * prefixes the time and flushes after every line.
 */
package it.pf.logging;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

public class LogBasicImpl implements LogBasic {
    public static final short LOG_ERROR_MESSAGE=0;
    public static final short LOG_STATE_MESSAGE=1;
    /**
     * Stems of the file names; init overwrites them, and because they are static the values are
     * shared by every instance.
     */
    private static String isFileStateLog="log/state";
    private static String isFileErrorLog="log/error";
    BufferedWriter logErrorFile=null;
    BufferedWriter logStateFile=null;
    SimpleDateFormat iFormatter = new SimpleDateFormat("HH:mm:ss");
    /**
     * initialize a new Logger loading the log file names
     */
	
	public LogBasicImpl() {
		init() ; 
		};
	/**
	* opens the 2 log files
	*/
	
	
	public synchronized void createNewLogger(Calendar lCalendar) {
	    String lsErrorLog;
	    String lsStateLog;
	    if (lCalendar==null) { // se nulla non compongo la data
	    	lsErrorLog=isFileErrorLog+".log";
		    lsStateLog=isFileStateLog+".log";    	
	    
	    }   
	    else {
		    SimpleDateFormat lFyyyyMMdd= new SimpleDateFormat ("yyyy-MM-dd"); 
	        String lsDate=lFyyyyMMdd.format(lCalendar.getTime());
	        // With a calendar the stem gets an underscore and the yyyy-MM-dd date, so each day
	        // writes to its own pair of files.
	        lsErrorLog=isFileErrorLog+"_"+lsDate+".log";
	        lsStateLog=isFileStateLog+"_"+lsDate+".log";
	    }
	    try {
		    // Old writers are closed first, each in its own try, so a failed close does not stop
		    // the new files from opening.
		    if (logErrorFile!=null)
	        	try{logErrorFile.close();}catch (Exception e) {}
	        if (logStateFile!=null)
	        	try {
	        		logStateFile.close();
	        	}catch (Exception e) {}
	        // FileWriter in append mode keeps earlier content when the same day's file is opened
	        // again.
	        logErrorFile = new BufferedWriter(new FileWriter(lsErrorLog, true));
	        logStateFile = new BufferedWriter(new FileWriter(lsStateLog, true));
	    }
	    catch (Exception e) {
	    	// If opening fails the fields may hold closed or null writers; later writes then fail
	    	// inside logMsg and only print to the console.
	    	System.out.println("Error creating log files "+e.getMessage());
	    }
	}
	/** 
	 * Loads the log file names from the log properties file
	 */
	private void init() {
		Properties properties = new Properties();
		// A missing resource gives a null stream, which load rejects with NullPointerException,
		// caught below together with read errors.
		InputStream ftmp=NotifyImpl.class.getResourceAsStream("log.properties");
		try {
			properties.load(ftmp);
			isFileErrorLog=properties.getProperty("errorlogname");
			isFileStateLog=properties.getProperty("statelogname");
		} catch (IOException | NullPointerException e) {
			isFileStateLog="log/state";
			isFileErrorLog="log/error";
			
		}
	}
   public synchronized void logMsg(String psMessage, short piType) {
        Date lDate = new Date();
        // Continuation lines of multi-line messages, such as stack traces, get two tabs so they
        // sit under the message text.
        psMessage=psMessage.replaceAll("\r\n","\r\n\t\t");
        // E.g. "ok" logged at 14:05:09 becomes "14:05:09\tok\r\n".
        String lsMessage=iFormatter.format(lDate)+"\t"+psMessage+"\r\n";
        BufferedWriter logFile;
        if (piType==LOG_ERROR_MESSAGE)
            logFile=logErrorFile;
        else
            logFile=logStateFile;
        try {
        	logFile.write(lsMessage);
        	// Flushing every line keeps the file current even if the process stops without closing
        	// the writers.
        	logFile.flush();
        }
        catch (Exception e) {
            System.out.println("logger doesn't work !");
        }
    }
    /**
     * writes a message with a label in the log file
     */
    public void logLabel(String psMessage) {
    	logMsg(psMessage,LOG_STATE_MESSAGE);
    }
    /**
     * writes a warning message in the log file
     */
     public void logWarn(String psMessage) {
         psMessage="[WARN ] "+psMessage;
         logMsg(psMessage,LOG_ERROR_MESSAGE);
     }
     public void logDebug(String psMessage) {
    	 psMessage="[DEBUG] "+psMessage;
         logMsg(psMessage,LOG_ERROR_MESSAGE);	
     }
     public void logInfo(String psMessage) {
    	 psMessage="[INFO ] "+psMessage;
         logMsg(psMessage,LOG_ERROR_MESSAGE);	
     }
     public void logFatal(String psMessage) {
    	 psMessage="[FATAL] "+psMessage;
         logMsg(psMessage,LOG_ERROR_MESSAGE);	
     }

     public void logException(Exception e) {
         logException("",e);
     }
     public void logException(String sign,Exception e) {
         // The exception is written as a one-line header, then its full stack trace, then the
         // cause's trace labeled Root Cause, each through logMsg so all share the time prefix.
         logMsg("[EXCEP] "+sign+" "+e.getMessage(),LOG_ERROR_MESSAGE);
 		Throwable t = e.getCause();   
     	CharArrayWriter myWriter=new CharArrayWriter();
    	e.printStackTrace(new PrintWriter(myWriter));
        logMsg(myWriter.toString(),LOG_ERROR_MESSAGE);
        if (t!=null) {
	        // Reset empties the buffer so the cause trace is not appended after the first trace.
	        myWriter.reset();
        	t.printStackTrace(new PrintWriter(myWriter));
	        logMsg("Root Cause\r\n"+myWriter.toString(),LOG_ERROR_MESSAGE);
        }
     }
     
}
