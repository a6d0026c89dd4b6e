/*
 * Reads the first token served at a configurable base URL plus the resource id and compares it
 * with plugin.yml's version, turning an unreachable address or an empty reply into FAIL.
 */
package me.zalvetra.selector;

import java.io.IOException;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Compares plugin.yml's version with the latest, read at selector.updateUrl plus the id.
 */
public class Updater {

	public enum UpdateResult {
		NO_UPDATE, UPDATE_AVAILABLE, FAIL
	}

	public static class UpdateResults {

		private final UpdateResult result;

		UpdateResults(UpdateResult result) {
			this.result = result;
		}

		public UpdateResult getResult() {
			return result;
		}
	}

	private JavaPlugin plugin;
	private String id;

	public Updater(JavaPlugin plugin, String id) {
		this.plugin = plugin;
		this.id = id;
	}

	public UpdateResults checkForUpdates() {
		String url = System.getProperty("selector.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=");
		try (Scanner in = new Scanner(new URL(url + id).openStream(), "UTF-8")) {
			// This is plain string equality, so any token that differs from the version counts as
			// an update, whether it is older or newer.
			return new UpdateResults(in.next().equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE
					: UpdateResult.UPDATE_AVAILABLE);
		} catch (IOException | NoSuchElementException e) {
			// An empty reply makes next() throw NoSuchElementException, and that ends up here
			// alongside I/O failures.
			return new UpdateResults(UpdateResult.FAIL);
		}
	}
}
