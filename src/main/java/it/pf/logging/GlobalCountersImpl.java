package it.pf.logging;

public class GlobalCountersImpl extends CycleCountersImpl implements GlobalCounters {
	int iiFatal;
	int iiWarn;
	int iiInfo;
	int iiDebug;
	int iiException;
	int iiCycleCount;
	
	public String  getGlobalSummary() {
		String lsBody="Esecuzione corretta ";
		// Each part counts the closed cycles and the open one, so a summary sent from an end-cycle
		// listener (before the cycle is added in) still carries the cycle's entries.
		int liTotal=iiFatal+iiWarn+iiInfo+iiException+iiDebug+iiCycleInfo+iiCycleDebug+iiCycleException+iiCycleWarn+iiCycleFatal;
		if (liTotal>0) {
			lsBody="";
			if (iiFatal+iiCycleFatal>0) 
				lsBody=lsBody+"Fatali: "+(iiFatal+iiCycleFatal)+" ";
			if (iiWarn+iiCycleWarn>0) 
					lsBody=lsBody+" Allerta: "+(iiWarn+iiCycleWarn)+" ";
			if (iiException+iiCycleException>0) 
						lsBody=lsBody+" Exc: "+(iiException+iiCycleException)+" ";
			if (iiInfo+iiCycleInfo>0) 
							lsBody=lsBody+"Info: "+(iiInfo+iiCycleInfo)+" ";
			if (iiDebug+iiCycleDebug>0) 
			 		lsBody=lsBody+" Debug: "+(iiDebug+iiCycleDebug)+" ";
		}
		lsBody=lsBody+"\r\nCicli:"+iiCycleCount;
		return lsBody;
		
	}
	public GlobalCountersImpl() {
		resetGlobalCounters();
	}
	public void resetCycleCounters() {
		// Add the cycle values and count the cycle before super zeroes them. Reversing the order
		// would lose the cycle.
		iiFatal+=iiCycleFatal;
		iiWarn+=iiCycleWarn;
		iiException+=iiCycleException;
		iiInfo+=iiCycleInfo;
		iiDebug+=iiCycleDebug;
		iiCycleCount++;
		super.resetCycleCounters();
	}
	/**
	 * The open cycle's values are kept and get added in at the next resetCycleCounters.
	 */
	public void resetGlobalCounters() {
		iiFatal=0;
		iiWarn=0;
		iiException=0;
		iiInfo=0;
		iiDebug=0;
		iiCycleCount=0;
	}
	@Override
	public int getGlobalCounter(int piType) {
		// 0 is DEBUG, 1 INFO, 2 WARN, 3, FATAL, 4 EXCEPTION
		switch (piType) {
			// Closed-cycle totals only; the current cycle is not included.
			case DEBUG: return iiDebug;
			case INFO: return iiInfo;
			case WARN: return iiWarn;
			case FATAL: return iiFatal;
			case EXCEPTION: return iiException;
		}
		return 0; 
	}
	public int getCycleNumber() {
		return iiCycleCount;
	}
	
}
