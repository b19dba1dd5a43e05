/*
 * Wraps a LogBasic to frame work in cycles: startCycle reopens the log files when the day of month
 * changes and writes a start label. Each leveled log call bumps the matching CycleCounters count
 * before writing. endCycle notifies listeners, logs the summary and sign, then resets the
 * counters, so calls are expected in start, log, end order for each cycle.
 */
package it.pf.logging;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LogCycleImpl implements LogCycle {
	/**
	 * Day of month of the files now open; it stays 0 after construction because the constructor
	 * calls iLogBasic directly, so the first startCycle always reopens today's files.
	 */
	int iiPrevLogDay; 
    LogBasic iLogBasic;
    List iListenerList;
    CycleCounters iCounter;

	

	
	/**
	 * sets basilogger and create the log file for
	 * the day
	 */
	
	public LogCycleImpl(LogBasic pBasicLogger,CycleCounters pCounter) {
		if (pBasicLogger==null || pCounter==null)
			throw new RuntimeException("LogCycleImpl istantiated with null parameters");
		
        iLogBasic=pBasicLogger;
		iCounter=pCounter;
		Calendar lCalendar=new GregorianCalendar(Locale.ITALY);
		iLogBasic.createNewLogger(lCalendar);
		iListenerList=new ArrayList();
	}
	public void createNewLogger(Calendar lCalendar) {
		iLogBasic.createNewLogger(lCalendar);
		iiPrevLogDay=lCalendar.get(Calendar.DAY_OF_MONTH);
	}
	/**
	 * checks id is a new day and in this case open new file
	 */

	public void startCycle(String psMessage) {
	    Calendar lCalendar=new GregorianCalendar(Locale.ITALY);
	    int liNewDay=lCalendar.get(Calendar.DAY_OF_MONTH);
	    if (liNewDay!=iiPrevLogDay)
	    	createNewLogger(lCalendar);
	    iLogBasic.logLabel("-------------------------------->"+psMessage);
	}
	/**
	 * calls the listener passing aerror description if any
	 */
	public void endCycle(String psSign) {
	    // call all listeners if any
		Iterator lListenerIterator=iListenerList.iterator();
	        while (lListenerIterator.hasNext()) {
	        	// Listeners run before the summary and the reset, so they still see the current
	        	// cycle's counts; the raw List needs the cast.
	        	EndCycleListener lListener=(EndCycleListener)lListenerIterator.next();
	        	
	        	lListener.onEndCycle(psSign);
	        }
			
	    iLogBasic.logLabel(iCounter.getCycleSummary());
	    if (psSign!=null) 
	    	iLogBasic.logLabel(psSign);
	    iLogBasic.logLabel("--------------------------------> "+"End Cycle");
	    // Reset comes last; with GlobalCountersImpl this is also where the cycle's counts fold
	    // into the global totals and the cycle number grows.
	    iCounter.resetCycleCounters();
	}

	/**
	 * adds a new listener called at the end of each cycle
	 */
	public void addEndCycleListener(EndCycleListener pListener) {
		if (pListener!=null)
			iListenerList.add(pListener);
	}

	public void logWarn(String psMessage) {
		iCounter.addWarn();
		iLogBasic.logWarn(psMessage);
	}
	public void logDebug(String psMessage) {
		iCounter.addDebug();
		iLogBasic.logDebug(psMessage);
	}
	public void logInfo(String psMessage) {
		iCounter.addInfo();
		iLogBasic.logInfo(psMessage);
	}
	public void logFatal(String psMessage) {
		iCounter.addFatal();
		iLogBasic.logFatal(psMessage);
	}
	public void logException(String sign, Exception e) {
		iCounter.addException();
		iLogBasic.logException(sign,e);
	}
	 public void logLabel(String psMessage) {
		 iLogBasic.logLabel(psMessage);
	 }

     public void logException(Exception e) {
    	 iCounter.addException();
    	 iLogBasic.logException(e);
     }

}
