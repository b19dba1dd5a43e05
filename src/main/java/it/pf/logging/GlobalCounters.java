package it.pf.logging;

public interface GlobalCounters {
	/**
	 * Takes the CycleCounters type codes. Returns totals since the last global reset.
	 */
	public abstract int getGlobalCounter(int piType);
	
	public String getGlobalSummary();
	public void resetGlobalCounters();
	public int getCycleNumber(); // cycle number since last global reset

	
	
}
