// Stand-in for the Bukkit API: the chat colours that the plug-in names, and their § codes.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alt_char, String text) {
		// Keeps the code's case, while Bukkit lowercases it.
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alt_char)) + "(?=[0-9A-Fa-fK-Ok-oRr])", "\u00a7");
	}
}
