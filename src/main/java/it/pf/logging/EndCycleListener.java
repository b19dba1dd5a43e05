/*
 * Callback run by LogCycleImpl.endCycle, once per registered listener, with the cycle's sign.
 */
package it.pf.logging;

public interface EndCycleListener {
	public void onEndCycle(String psSign);
}
