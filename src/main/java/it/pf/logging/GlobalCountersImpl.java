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
		// The total includes the open cycle, but each part is written only when its closed-cycle
		// total is positive. For example, with iiFatal 0 and iiCycleFatal 2 the total is 2, yet no
		// Fatali part appears.
		int liTotal=iiFatal+iiWarn+iiInfo+iiException+iiDebug+iiCycleInfo+iiCycleDebug+iiCycleException+iiCycleWarn+iiCycleFatal;
		if (liTotal>0) {
			lsBody="";
			if (iiFatal>0) 
				lsBody=lsBody+"Fatali: "+(iiFatal+iiCycleFatal)+" ";
			if (iiWarn>0) 
					lsBody=lsBody+" Allerta: "+(iiWarn+iiCycleWarn)+" ";
			if (iiException>0) 
						lsBody=lsBody+" Exc: "+(iiException+iiCycleException)+" ";
			if (iiInfo>0) 
							lsBody=lsBody+"Info: "+(iiInfo+iiCycleInfo)+" ";
			if (iiDebug>0) 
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
