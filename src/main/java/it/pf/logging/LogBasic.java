package it.pf.logging;

import java.util.Calendar;

public interface LogBasic {
	   /**
     * writes a message with a label in the log file
     */
    public void logLabel(String psMessage);
    /**
     * writes a warning message in the log file
     */
    public void logWarn(String psMessage);
    public void logDebug(String psMessage);
    public void logInfo(String psMessage);
    public void logFatal(String psMessage);
    public void logException(Exception e);
    public void logException(String sign, Exception e);
    /**
     * In LogBasicImpl, a null calendar gives undated file names and otherwise the date is added to
     * the name.
     */
    public void createNewLogger(Calendar lCalendar);
    
    
	
}
