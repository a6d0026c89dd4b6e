// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code's case; Bukkit lowercases it.
		return textToTranslate.replaceAll(altColorChar + "([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
