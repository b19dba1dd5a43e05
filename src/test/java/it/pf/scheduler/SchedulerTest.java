package it.pf.scheduler;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchedulerTest {

	public static class Recorder implements Command {
		static final List<String> runs = Collections.synchronizedList(new ArrayList<>());

		public void run(String[] args) {
			runs.add(String.join(" ", args));
		}
	}

	@Test
	void everyLineRunsBeforeTheWaitEndsWhenTheBaseTimeHasPassed(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("comandi.txt");
		Files.writeString(file, Recorder.class.getName() + " a b\n\n" + Recorder.class.getName() + "   c\nnon.Esiste x\n");
		FileScheduler fs = new FileScheduler();
		// run() takes today at 11:48 as base; the base an hour ago stands for a start after it
		Field base = FileScheduler.class.getDeclaredField("dateToSchedule");
		base.setAccessible(true);
		base.set(fs, new Date(System.currentTimeMillis() - 3600_000L));
		Method readFile = FileScheduler.class.getDeclaredMethod("readFile", String.class);
		readFile.setAccessible(true);
		long start = System.currentTimeMillis();
		readFile.invoke(fs, file.toString());
		assertTrue(System.currentTimeMillis() - start < 10_000);
		// each command runs in a thread of its own, so two past-due ones may finish in either order
		List<String> runs = new ArrayList<>(Recorder.runs);
		Collections.sort(runs);
		assertEquals(List.of("a b", "c"), runs);
	}
}
