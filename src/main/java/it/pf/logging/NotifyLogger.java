package it.pf.logging;

import java.util.Calendar;

/**
 * Un logger che aggiunge il concetto di notifiche, da applicare ad un altro logger.
 * In pratica e' compatibile con l'interfaccia LogCycle ma passa i messaggi di
 * warning, fatal ed eccezione anche ad un EntryListener, indicando se si e' all'interno di un ciclo.
 */
public class NotifyLogger implements LogCycle {
	
	LogCycle iCycleLogger;
	EntryListener iEntryListener;
	
	/**
	 * True between startCycle and endCycle. It is a single flag, so an inner endCycle also clears
	 * it for an enclosing cycle.
	 */
	boolean lbInsideCycle;
	
	
	////////////////////////////////////////////////////////////////////
	public NotifyLogger(LogCycle pLogger, EntryListener pEntry){
		// Both collaborators are required up front, so none of the delegating methods below checks
		// for null.
		if (pLogger==null || pEntry==null)
			throw new RuntimeException("NotifyLogger istantiated with null parameters");
		
		iCycleLogger = pLogger;
		iEntryListener = pEntry;
		
		lbInsideCycle = false;
	}
	/** delega al logger sottostante
	 * @param psMessage
	 */
	public void logLabel(String psMessage){
		iCycleLogger.logLabel( psMessage );
	}
	
	/** logga sempre e passa il warn al listener insieme allo stato del ciclo
	 * @param psMessage
	 */
	public void logWarn(String psMessage){
		// The underlying logger writes first, so if it throws, the listener is never told.
		iCycleLogger.logWarn( psMessage );
		iEntryListener.addWarn(psMessage, lbInsideCycle);
	}
	/* (non-Javadoc)
	 * @see it.pf.logging.LogCycle#logDebug(java.lang.String)
	 */
	public void logDebug(String psMessage) {
		iCycleLogger.logDebug( psMessage );
	}
	/* (non-Javadoc)
	 * @see it.pf.logging.LogCycle#logInfo(java.lang.String)
	 */
	public void logInfo(String psMessage) {
		iCycleLogger.logInfo( psMessage );
	}

	public void logFatal(String psMessage) {
		iCycleLogger.logFatal( psMessage );
		iEntryListener.addFatal( psMessage, lbInsideCycle );
	}
	/** nonostante abbia sempre un metodo che passa il messaggio delle eccezioni, aggiungo
	 *  qui il messaggio di standard per i metodi addException : ""
	 * @see it.pf.logging.LogCycle#logException(java.lang.Exception)
	 */
	public void logException(Exception e) {
		iCycleLogger.logException(e);
		// Passes an empty sign so that both exception overloads reach the listener through the
		// same addException.
		iEntryListener.addException("", e, lbInsideCycle);
	}
	/** metodo piu' completo per i messaggi di eccezioni
	 *  
	 * @param sign
	 * @param e
	 */
	public void logException(String sign, Exception e) {
		iCycleLogger.logException(sign, e);
		iEntryListener.addException(sign, e, lbInsideCycle);
	}
	
	/* (non-Javadoc)
	 * @see it.pf.logging.LogCycle#createNewLogger(java.util.Calendar)
	 */
	public void createNewLogger(Calendar lCalendar) {
		iCycleLogger.createNewLogger(lCalendar);
	}
	
	/** inizio ciclo: segna che si e' dentro un ciclo e scrive su log
	 * @param psMessage
	 */
	public void startCycle(String psMessage) {
		// The flag changes before delegating, so it holds the new state even if the underlying
		// logger throws.
		lbInsideCycle = true;
		
		iCycleLogger.startCycle(psMessage);
	}
	
	/** fine ciclo: segna che si e' fuori dal ciclo e scrive su log
	 * @param psMessage
	 */
	public void endCycle(String psMessage){
		lbInsideCycle = false;
		iCycleLogger.endCycle(psMessage);
	}
	
	/* (non-Javadoc)
	 * @see it.pf.logging.LogCycle#addEndCycleListener(it.pf.logging.EndCycleListener)
	 */
	public void addEndCycleListener(EndCycleListener pListener) {
		iCycleLogger.addEndCycleListener(pListener);
	}
}
