// Stand-in for the Bukkit API: a player of a Minecraft server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private int total_experience;
	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}


	public void setOp(boolean op) {
		this.op = op;
	}

	public int getTotalExperience() {
		return total_experience;
	}

	/**
	 * Only the total changes; Bukkit's giveExp also raises the level and bar.
	 */
	public void giveExp(int amount) {
		total_experience += amount;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only a "true" default or op grants it; Bukkit also honours "false" and "not op"
		// defaults.
		Object permission_default = Bukkit.getServer().permission_defaults.get(permission);
		return "true".equals(String.valueOf(permission_default)) || op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[sound to " + name + "] " + sound + " volume " + volume + " pitch " + pitch);
	}
}
