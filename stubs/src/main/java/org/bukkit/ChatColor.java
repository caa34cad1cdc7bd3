// Stand-in for Bukkit's chat colours, printed as format codes.
package org.bukkit;

public enum ChatColor {
	DARK_GRAY('8'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), RESET('r'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
