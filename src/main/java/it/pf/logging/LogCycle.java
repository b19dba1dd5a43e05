package it.pf.logging;

/**
 * Adds cycle framing to LogBasic: startCycle and endCycle mark the bounds, and listeners run at
 * each end.
 */
public interface LogCycle extends LogBasic {
   /**
     * writes in log signal of start cycle and
     * administrative function called at correct intervals
     * Also checks i a new log file should be opened
     */
    public void startCycle(String psMessage);
    /**
     * writes in log signal of end cycle and the aggregated error
     * to date
     */
    public void endCycle(String psSign);
    /**
     * adds a listener called at the end of each cycle
     */
    
    public void addEndCycleListener(EndCycleListener pListener);

}
