// Stand-in for Bukkit's BukkitScheduler: repeating tasks run on the ticks they fall due.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	/** Each task's next tick and period. */
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// The same Runnable replaces its earlier entry here; Bukkit runs both.
		tasks.put(task, new long[] {tick + delay, period});
		return tasks.size();
	}

	/** Runs the tasks due on this tick, then moves to the next. */
	public void tick() {
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
			long[] due = task.getValue();
			if (due[0] <= tick) {
				due[0] += due[1];
				task.getKey().run();
			}
		}
		tick++;
	}
}
