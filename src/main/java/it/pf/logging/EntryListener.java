package it.pf.logging;

/**
 * base interface listener for 
 * new entries on log
 * EntryListener is an observer in an
 * observer/observable pattern
 *
 */
public interface EntryListener {
	/**
	 * In ErrorAggregator, true holds the entry until cycle end and false mails it at once.
	 */
	public void addWarn(String psMessage,boolean pInsideCycle);
	public void addFatal(String psMessage,boolean pInsideCycle);
	public void addException(String psMessage, Exception e,boolean pInsideCycle);

}
