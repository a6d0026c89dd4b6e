/*
 * Plugin entry point that stores itself in a static field, which the other classes read through
 * getInstance. It loads config.yml and lang.yml, then registers the outgoing BungeeCord channel
 * and the event listeners. Last, it prints a console banner whose text depends on whether the
 * update check reports UPDATE_AVAILABLE. Config and lang return whatever reloadConfig loaded most
 * recently.
 */
package me.zalvetra.selector;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main plugin;
	private File config;
	private FileConfiguration configuration;
	private File messages;
	private FileConfiguration messagesConfiguration;

	@Override
	public void onEnable() {
		// Set first, because Eventos reads getInstance in its field initializer and both of its
		// handlers use it.
		plugin = this;
		reloadConfig();
		// Bukkit refuses plugin messages on a channel that is not registered, so the click
		// handler's Connect message depends on this line.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		new Eventos(this);
	        Updater updater = new Updater(plugin, "56488");
	        Updater.UpdateResults result = updater.checkForUpdates();
	        if (result.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
	            Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§3§l§m------------------------------");
				Bukkit.getConsoleSender().sendMessage("§b         SERVER SELECTOR");
				Bukkit.getConsoleSender().sendMessage("§b          by §F@SampleAuthor");
				Bukkit.getConsoleSender().sendMessage("");
	            Bukkit.getConsoleSender().sendMessage("§a New update found - Download it here");
	            Bukkit.getConsoleSender().sendMessage("§6https://www.spigotmc.org/resources/server-selector-player-count-max-players-server-motd.56488/");
				Bukkit.getConsoleSender().sendMessage("§3§l§m------------------------------");
				Bukkit.getConsoleSender().sendMessage("");
	        } else {
	            Bukkit.getConsoleSender().sendMessage("");
				Bukkit.getConsoleSender().sendMessage("§3§l§m------------------------------");
				Bukkit.getConsoleSender().sendMessage("§b         SERVER SELECTOR");
				Bukkit.getConsoleSender().sendMessage("§b          by §F@SampleAuthor");
				Bukkit.getConsoleSender().sendMessage("");
	            Bukkit.getConsoleSender().sendMessage("§a You are using the latest version");
				Bukkit.getConsoleSender().sendMessage("§3§l§m------------------------------");
				Bukkit.getConsoleSender().sendMessage("");
	        }
	}

	public static Main getInstance() {
		return plugin;
	}

	public FileConfiguration Config() {
		return configuration;
	}

	public FileConfiguration lang() {
		return messagesConfiguration;
	}

	/**
	 * Replaces both configurations with new YamlConfiguration objects, so keys removed from the
	 * files disappear as well.
	 */
	public void reloadConfig() {
		config = new File(getDataFolder(), "config.yml");
		if (!config.exists()) {
			config.getParentFile().mkdirs();
			// Copies the bundled default only when the file is missing; false leaves any existing
			// file untouched.
			saveResource("config.yml", false);
		}
		messages = new File(getDataFolder(), "lang.yml");
		if (!messages.exists()) {
			messages.getParentFile().mkdirs();
			saveResource("lang.yml", false);
		}
		configuration = new YamlConfiguration();
		messagesConfiguration = new YamlConfiguration();
		try {
			configuration.load(config);
			messagesConfiguration.load(messages);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
}
