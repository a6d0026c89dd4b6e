// Stand-in for the Bukkit API and for the proxy, printing what it reads.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Player {

	public static final List<String> received = new ArrayList<String>();
	private final String name;
	private Inventory open;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		inventory.getViewers().add(this);
	}

	public void closeInventory() {
		if (open != null) {
			open.getViewers().remove(this);
		}
		open = null;
	}

	/**
	 * Bukkit sends these bytes to the client, whereas this decodes them as writeUTF strings,
	 * stores them in received and prints them.
	 */
	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered");
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		String line = "Proxy got from " + name + " on " + channel + ":";
		try {
			while (true) {
				line += " " + in.readUTF();
			}
		} catch (IOException e) {
			// The end of the message
		}
		received.add(line);
		System.out.println(line);
	}
}
