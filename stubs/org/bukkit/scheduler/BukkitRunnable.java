// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	long next;
	long period;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		Bukkit.getScheduler().schedule(this, delay);
	}
}
