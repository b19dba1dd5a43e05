package it.pf.scheduler;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class FileScheduler extends Scheduler {

	private Date dateToSchedule;

	public FileScheduler() {
	}

	public void run(String fileName) {
		// Base time is today at 11:48, with the current seconds and milliseconds kept. If that
		// time has passed, Timer runs the commands at once.
		dateToSchedule = new Date();
		dateToSchedule.setHours(11);
		dateToSchedule.setMinutes(48);
		try {
			readFile(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readFile(String fileName)
		throws IOException, InterruptedException {
		// Reading and parsing file
		System.out.println("Reading file " + fileName + "...");
		BufferedReader in = new BufferedReader(new FileReader(fileName));
		long sleeptime = 0;
		// the wait is measured from now, so the commands run whatever the hour of the start
		Calendar start = Calendar.getInstance();
		long starttime = start.getTimeInMillis();

		String line = null;
		int i = 0;
		int minuti = 2;
		try {    // the file is closed however the reading ends
		while (true) {
			line = in.readLine();
			if (line == null)
				break; // termino quando il file e` finito
			if (line.trim().length() == 0)
				continue; // una riga vuota non e' un comando
			System.out.println("Parsing line " + (i++) + ": " + line);
			try{
				// add command to scheduler
				Calendar c = Calendar.getInstance();
				c.setTime(dateToSchedule);
				// Each line is set 2 minutes after the previous one, so the first runs at 11:50
				// and the second at 11:52. The date advances even if the line is then rejected.
				c.add(Calendar.MINUTE,minuti);
				dateToSchedule = c.getTime();
				scheduleCommand(line,dateToSchedule);
				System.out.println("Command scheduled at:" + dateToSchedule.toString());
			} catch (ParseException pe){
				System.out.println("Invalid date : "+pe.getMessage());
			}
		}
		System.out.println("**** Scheduling terminated ****");
		} finally {
		in.close(); // Close the INput stream
		}
		Calendar end = Calendar.getInstance();
		end.setTime(dateToSchedule);
		long endtime = end.getTimeInMillis();
		// From now to the last slot (none when it has passed), plus the second a command needs to start.
		sleeptime = endtime - starttime;
		sleep(Math.max(sleeptime, 0) + 1000); // wait for the span covered by the scheduled commands
	}
	public static void main(String[] argv) {
		FileScheduler inst = null;
		try {
			inst = new FileScheduler();
			inst.run(argv[0]);
			System.out.println("**** ended ****");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The Timer thread is not a daemon, so without this exit the process would keep running.
		System.exit(0);
	}

}
