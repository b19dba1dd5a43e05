/*
 * Counts log entries per severity within one cycle; the int constants pick a counter in
 * getCycleCounter, and resetCycleCounters starts the next cycle.
 */
package it.pf.logging;

public interface CycleCounters {
	public static final int DEBUG=0;
	public static final int INFO=1;
	public static final int WARN=2;
	public static final int FATAL=3;
	public static final int EXCEPTION=4;
	
	public void addFatal();
	public void addWarn(); 
	public void addInfo();
	public void addDebug(); 
	public void addException();

	public String getCycleSummary();
	public void resetCycleCounters();
	public int getCycleCounter(int piType);
}
