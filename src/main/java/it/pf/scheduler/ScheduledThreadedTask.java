package it.pf.scheduler;

/**
 * Replaces standard ScheduledTask to provide a method for
 * executing the command in a different thread
 */
public class ScheduledThreadedTask extends ScheduledTask {

  public ScheduledThreadedTask(Command cmd, String[] args) {
    super(cmd, args);
  }

  /** At this time, <code>cmd</code> is executed
   * in a different thread with <code>args</code> parameters.
   */
  public void run(){
    // A new thread per run keeps the Timer thread free. An exception from the command ends only
    // this thread instead of cancelling the Timer.
    Thread thread = new Thread() {
      public void run() {
        cmd.run(args);
      }
    };
    thread.start();
  }

}
