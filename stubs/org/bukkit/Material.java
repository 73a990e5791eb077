// Stand-in for the Bukkit API: the block materials of config.yml, AIR and STONE.
package org.bukkit;

public enum Material {
	AIR, STONE, COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE
}
