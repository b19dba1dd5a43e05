package it.pf.logging;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * manages the sending of a daily summary 
 * (see LogCycle interface) 
 *
 */
public class DailySummary implements EndCycleListener {
	
	
	/**
	 * sets counters, hour of summary and sender
	 */
	public DailySummary(GlobalCounters pCounters,int pHOUR_OF_SUMMARY,Notify pSender) {
		if (pCounters ==null || pSender==null)
			throw new RuntimeException("DailyLogger initialized with null parameters");
		iCounters=pCounters;
		ibSummaryNotSent=true;
		HOUR_OF_SUMMARY=pHOUR_OF_SUMMARY;
		iSender=pSender;
	}
	/**
	 * checks that day is passed, if it is so sends a mail report
	 */
	public void onEndCycle(String psLabel) {
	 	Calendar lCalendar=new GregorianCalendar(Locale.ITALY);
	    int liNewDay=lCalendar.get(Calendar.DAY_OF_MONTH);
	    // Only the day of month is compared. Any change of day allows the summary to be sent
	    // again.
	    if (liNewDay!=iiPrevDay) {
	    	iiPrevDay=lCalendar.get(Calendar.DAY_OF_MONTH);
	    	ibSummaryNotSent=true;
	    }
        int liNewHour=lCalendar.get(Calendar.HOUR_OF_DAY);
        // Sent at most once a day, at the first cycle end at or after HOUR_OF_SUMMARY. Cycles that
        // end before that hour send nothing.
        if (liNewHour>=HOUR_OF_SUMMARY && ibSummaryNotSent) {
     		String lsSubject="Resoconto"; 
     		String lsTemp=iCounters.getGlobalSummary();
     		// Reset right after reading, so each summary covers only the time since the previous
     		// one.
     		iCounters.resetGlobalCounters();
     		String lsMessage=lsTemp+"\r\n"+psLabel;
     		iSender.sendMessage(lsSubject,lsMessage,Notify.PRIORITY_HIGH);
     		ibSummaryNotSent=false;
     	}
        
     }
	// --------- attributes 
    GlobalCounters iCounters;
    boolean ibSummaryNotSent;
    int iiPrevDay=-1;
    final int HOUR_OF_SUMMARY;
    Notify iSender;
}
