// Stand-in for the Bukkit API: a period of 0 runs once.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	long next;
	long period;

	public void runTask(JavaPlugin plugin) {
		runTaskTimer(plugin, 0, 0);
	}

	/**
	 * Bukkit treats a period of 0 as every tick.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		Bukkit.getScheduler().schedule(this, delay);
	}

	public void cancel() {
		period = 0;
	}
}
