/*
 * Prints its arguments as one console line when the scheduler runs it as a Command.
 */
package it.pf.scheduler;

public class RemainderCommand implements Command {

	public RemainderCommand() {
	}

	/* (non-Javadoc)
	 * @see it.pf.scheduler.Command#run(java.lang.String[])
	 */
	public void run(String[] args) {
		String text = "";
		for(int k=0;k<args.length;k++){
			// Each argument gets a leading space, so {"hi","there"} prints " hi there" and no
			// arguments print an empty line.
			text += " "+args[k];
		}
		System.out.println(text);
	}

}
