package it.pf.scheduler;

import java.util.TimerTask;

/**
 * Class implementing the execution of a previously scheduled
 * command. Extends the eecution mechanism provided by the
 * Java Timer
 */
public class ScheduledTask extends TimerTask {


  protected Command cmd=null;
  protected String[] args=null;

  public ScheduledTask(Command cmd, String[] args) {
    this.cmd = cmd;
    this.args = args;
  }

  /** At this time, <code>cmd</code> is executed
   * with <code>args</code> parameters
   */
  public void run() {
    // Runs on the Timer's single thread, so a slow command delays every later task of that Timer.
    cmd.run(args);
  }

}
