// Stand-in for a Bukkit player; messages print as "[NAME] message".
package org.bukkit.entity;

public class Player {

	private final String name;
	private final int level;

	public Player(String name, int level) {
		this.name = name;
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
