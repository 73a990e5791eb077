/*
 * Spawns a thrown experience bottle at a broken block when that block has a Blocks entry in the
 * config and allow-effect-exp-bottle-broken is true.
 */
package free.feature.expbreakblock.breakblock;

import free.feature.expbreakblock.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Spawn_thrown_exp_bottle implements Listener{

	private Main plugin;
	
	public 	Spawn_thrown_exp_bottle(Main plugin) {
		this.plugin = plugin;
		}
	@EventHandler(ignoreCancelled = true)
	public void onSpawn(BlockBreakEvent event) {
		Block block = event.getBlock(); 
		Material block_material = block.getType();
		if(!plugin.getConfig().contains("Blocks." + block_material)) {
			return;
			}
	if(plugin.getConfig().contains("allow-effect-exp-bottle-broken") && plugin.getConfig().getBoolean("allow-effect-exp-bottle-broken")) {
		// The entity appears at the block's corner location in the block's own world, on each
		// qualifying break, whether or not Exp_break_block grants experience for it.
		block.getWorld().spawnEntity(block.getLocation(), EntityType.THROWN_EXP_BOTTLE);
	}
	else {
		return;
		}
	}
}
