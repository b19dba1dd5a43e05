/*
 * Keeps one plain int per severity, bumped by the add methods and cleared together by
 * resetCycleCounters; getCycleSummary turns them into the end-of-cycle log line.
 */
package it.pf.logging;

public class CycleCountersImpl implements CycleCounters {
	protected int iiCycleFatal=0;
	protected int iiCycleWarn=0;
	protected int iiCycleInfo=0;
	protected int iiCycleDebug=0;
	protected int iiCycleException=0;
	
	
	public String  getCycleSummary() {
		String lsTemp;
		int liCycleTotal=iiCycleFatal+iiCycleWarn+iiCycleException+iiCycleInfo+iiCycleDebug;
		// All five counts are listed once any entry exists; e.g. a single warn gives "Fatal: 0
		// Warn: 1 Exc: 0 Info: 0 Debug: 0", while no entries give the fixed text.
		if (liCycleTotal>0)
	    	lsTemp="Fatal: "+iiCycleFatal+" Warn: "+iiCycleWarn+" Exc: "+iiCycleException+" Info: "+iiCycleInfo+" Debug: "+iiCycleDebug;
		else
			lsTemp="No errors reported";
		return lsTemp;
	}
	@Override
	public int getCycleCounter(int piType) {
		// 0 is DEBUG, 1 INFO, 2 WARN, 3, FATAL, 4 EXCEPTION
		switch (piType) {
			case DEBUG: return iiCycleDebug;
			case INFO: return iiCycleInfo;
			case WARN: return iiCycleWarn;
			case FATAL: return iiCycleFatal;
			case EXCEPTION: return iiCycleException;
		}
		// Any type outside 0..4 falls through to 0, which looks the same as an empty counter.
		return 0; 
		
	}
	public void resetCycleCounters() {
		iiCycleFatal=0;
		iiCycleWarn=0;
		iiCycleException=0;
		iiCycleInfo=0;
		iiCycleDebug=0;
	}
	public void addFatal() {
		iiCycleFatal++;
	}
	public void addWarn() {
		iiCycleWarn++;
	}
	public void addInfo() {
		iiCycleInfo++;
	}
	public void addDebug() {
		iiCycleDebug++;
	}
	public void addException() {
		iiCycleException++;
	}
	}
