// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static final Server server = new Server();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final Messenger messenger = new Messenger();
	private static final ConsoleCommandSender console = new ConsoleCommandSender();

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Messenger getMessenger() {
		return messenger;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Ignores the holder and takes any size; Bukkit refuses sizes not multiples of nine.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
