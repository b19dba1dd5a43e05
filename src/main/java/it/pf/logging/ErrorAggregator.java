/*
 * Collects warn, fatal and exception entries: outside a cycle each one is mailed at once, inside a
 * cycle it is only counted and the first message is kept. onEndCycle then mails one digest with
 * the counts and that message, and clears them.
 */
package it.pf.logging;

/**
 * ERROR AGGREGATOR
 */
public class ErrorAggregator implements EntryListener,EndCycleListener {
	/**
	 * [constructor]: initialize sender, 
	 */
	public ErrorAggregator(NotifyImpl pSender) {
		if (pSender==null)
			throw new RuntimeException("ErrorAggregator initialized with null parameters");
		iSender=pSender;
	}
	public void addWarn(String psMessage,boolean pInsideCycle) {
		if (pInsideCycle) {
			iiWarn++;
			recordMessage(psMessage);
		}
		else {
	    	String lsSubject="WARN: "; 
	    	iSender.sendMessage(lsSubject,psMessage,Notify.PRIORITY_NORMAL);
		}	
    }
    

	public void addFatal(String psMessage,boolean pInsideCycle) {
    	if (pInsideCycle) {
			iiFatal++;
			recordMessage(psMessage);
		}
		else {
			String lsSubject="Fatal: "; 
			iSender.sendMessage(lsSubject,psMessage,Notify.PRIORITY_NORMAL);
		}

    }
    
	public void addException(String psMessage, Exception e,boolean pInsideCycle) {
		// The exception text is appended before branching, so both paths carry it; e.g. "load"
		// with message "timeout" becomes "load timeout".
		psMessage=psMessage+" "+e.getMessage();
    	if (pInsideCycle) {
				iiExc++;
				recordMessage(psMessage);
			}
	    else {
	    	String lsSubject="Exc: "; 
			iSender.sendMessage(lsSubject,psMessage,Notify.PRIORITY_NORMAL);
	    }
    }
    private void resetCounters() {
    	iiWarn=0;
		iiFatal=0;
		iiExc=0;
		ibCanRecord=true;
    }
    private void recordMessage(String psMessage) {
    	// Only the first message after a reset is stored; later ones are only counted, so the
    	// digest shows the earliest error of the cycle.
    	if (ibCanRecord) {
    		isRecordedMessage=psMessage;
    		ibCanRecord=false;
    	}
    }
    public  void onEndCycle(String psMessage) {
    	int iiTotal=iiWarn+iiFatal+iiExc;
    	// A cycle without errors sends nothing and leaves counters and recorded message as they
    	// are.
    	if (iiTotal>0) {
	    	String lsSubject="Errors during cycle "; 
			String lsMessage="Fatal: "+iiFatal+" Warn: "+iiWarn+" Exc: "+iiExc;
			lsMessage=lsMessage+"\r\n "+isRecordedMessage;
			iSender.sendMessage(lsSubject,lsMessage,Notify.PRIORITY_NORMAL);
			resetCounters();
    	}
	}
    int iiWarn;
    int iiExc;
    int iiFatal;
    boolean ibCanRecord=true;
    String isRecordedMessage;
    NotifyImpl iSender;
}
