// Stand-in for the Bukkit API: one block of a world.
package org.bukkit.block;

import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/**
	 * Drops one item of the block's own type; in Bukkit, coal ore drops coal instead.
	 */
	public Collection<ItemStack> getDrops() {
		return type == Material.AIR ? List.of() : List.of(new ItemStack(type));
	}
}
