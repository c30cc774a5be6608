// Stand-in for the Bukkit 1.8 API's BukkitScheduler: tasks run on the server's thread as its ticks
// pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static int lastId;

	private static class Task {
		final int id = ++lastId;
		final JavaPlugin plugin;
		final Runnable runnable;
		final long period;
		long next;

		Task(JavaPlugin plugin, Runnable runnable, long next, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	/**
	 * The task runs DELAY ticks from now, then every PERIOD ticks, or only once if PERIOD is 0.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(plugin, runnable, tick + delay, period);
		tasks.add(task);
		return task.id;
	}

	/**
	 * The task runs once, on the next tick.
	 */
	public void runTask(JavaPlugin plugin, Runnable runnable) {
		scheduleSyncRepeatingTask(plugin, runnable, 1, 0);
	}

	public void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next <= tick) {
				task.next += task.period;
				if (task.period == 0) {
					tasks.remove(task);
				}
				task.runnable.run();
			}
		}
	}

	public void cancelTask(int id) {
		tasks.removeIf(task -> task.id == id);
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}
}
