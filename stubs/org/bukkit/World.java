// Stand-in for the Bukkit API: a Minecraft world that keeps its blocks and the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

public class World {
	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	public final List<EntityType> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(Location location) {
		return blocks.computeIfAbsent(List.of(location.getBlockX(), location.getBlockY(), location.getBlockZ()),
				key -> new Block(this, key.get(0), key.get(1), key.get(2)));
	}

	/**
	 * Keeps only the type and returns nothing, while Bukkit returns the spawned Entity.
	 */
	public void spawnEntity(Location location, EntityType type) {
		entities.add(type);
		System.out.println("spawned " + type + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
	}
}
