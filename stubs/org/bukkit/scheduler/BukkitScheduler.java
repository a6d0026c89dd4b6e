// Stand-in for the Bukkit API: async tasks get a thread each, others run on tick().
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	private long currentTick;

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		new Thread(task).start();
	}

	synchronized void schedule(BukkitRunnable task, long delay) {
		task.next = currentTick + delay;
		tasks.add(task);
	}

	public synchronized void tick() {
		currentTick++;
		for (BukkitRunnable task : tasks) {
			if (task.next <= currentTick) {
				task.next += task.period;
				task.run();
			}
		}
		tasks.removeIf(task -> task.period == 0);
	}
}
