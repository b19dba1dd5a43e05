package it.pf.scheduler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

/** Simple class implementing commands scheduling. Using an
 * internal Timer, commands are scheduled either
 * <li>at a given time</li>
 * <li>relative to the current time</li>
 */
public class Scheduler extends Thread {

  /** Java internal timer
   */
  private Timer timer = null;

  public Scheduler() {
    // One Timer, and so one background thread, serves every command scheduled on this instance.
    timer = new Timer();
  }

  /**Schedule a command to be executed as soon as possible.
   * Commands are executed in a seperate thread.
   * One second after this method is called, the command
   * is executed. Parameters are used to pass information
   * to the command itself.
   * @param className class of the command to be scheduled
   * @param params parameters to be passed to the command
   */
  public void scheduleCommand(String className, String[] params)
    throws ParseException
  {
    // Creating the task to be scheduled
    TimerTask task = createTask(className,params);
    // A class that cannot be loaded or instantiated is reported by createTask and is not
    // scheduled.
    if (task==null) return;
    // Schedule as soon as possible
    timer.schedule(task, 1000);
  }

  /**Schedule a command to be executed at a certain time
   *
   * @param className class of the command to be scheduled
   * @param params parameters to be passed to the command
   * @param at time when the command should be started
   */
  public void scheduleCommand(String className, String[] params, Date at)
      throws ParseException
  {
    // Creating the Task to be scheduled
    TimerTask task = createTask(className,params);
    if (task==null) return;

    // Schedule at a certain time
    timer.schedule(task,at);
  }

  /** One parameter version to allow to the input
   * not to be parsed within the application
   * @param input input line
   * @param at date to be scheduled at
   * @throws ParseException
   */
  public void scheduleCommand(String input, Date at)
      throws ParseException
  {
    // Parses the input line
    StringTokenizer st = new StringTokenizer(input, " ");

    // Tokens are separated by spaces, and runs of spaces are skipped. The first token is the class
    // name and the rest are its arguments: "it.pf.scheduler.RemainderCommand hi there" gives args
    // {"hi","there"}. A blank line makes nextToken throw NoSuchElementException; FileScheduler
    // skips blank lines.
    String name = st.nextToken();
    List params = new ArrayList();
    while (st.hasMoreTokens()) {
      params.add( st.nextToken() );
    }

    // Creating the Task to be scheduled
    TimerTask task = createTask(name, (String[])params.toArray( new String[]{}) );
    if (task==null) return;
    // Schedule at a certain time
    timer.schedule(task,at);
  }

  /**Creates the task with the given class and parameters
   * @param name class name to be executed
   * @param args command arguments, a vector of strings
   * @return newly created task, <code>null</code> if
   * cannot be created
   */
  private TimerTask createTask(String name, String[] args)  {
    try{
      // Building class of the command
      Class dclass = Class.forName(name);
      // Check if correctly implements the Command interface
      Class[] classes=dclass.getInterfaces();
      String cname = Command.class.getName();
      boolean ok = false;
      for(int k=0;k<classes.length && !ok;k++){
        ok = classes[k].getName().compareTo(cname)==0;
      }
      if (!ok) {
        System.out.println("Interface Command not implemented");
        return null;
      }
      // Cast to command....
      Command cmd = (Command)dclass.newInstance();

      // Create a threaded task to be scheduled
      return new ScheduledThreadedTask(cmd, args);
    } catch(Exception e){
      System.out.println("Task creation : "+e.getMessage());
    }
    return null;
  }

}
