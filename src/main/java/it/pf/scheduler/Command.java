package it.pf.scheduler;

/**Interface to be implemented by any class
 * that can be scheduled
 * 
 */
public interface Command {
  /**Classes implementing this method will 
   * be executed at scheduled time
   * @param args parameters to be used by the
   * implemented class
   */
  public void run(String[] args);

}
