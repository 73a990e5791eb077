/*
 * Sends a broken block's drop straight into the breaker's inventory instead of letting it fall,
 * when that block's default.no-drop is true in the config.
 */
package free.feature.expbreakblock.breakblock;

import free.feature.expbreakblock.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class Take_item implements Listener{

	private Main plugin;
	
	public Take_item(Main plugin) {
		this.plugin = plugin;
		}
	@EventHandler(ignoreCancelled = true)
	public void onTake_item(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Material block_name = event.getBlock().getType();
		
		// If getDrops is empty the loop never runs, the event is left alone and the block breaks
		// normally.
		if(plugin.getConfig().contains("Blocks." + block_name + ".default.no-drop") 
		&& plugin.getConfig().getBoolean("Blocks." + block_name + ".default.no-drop")) {
		// only the first drop is moved into the inventory
		for(ItemStack item : event.getBlock().getDrops()) {			
			// Cancelling stops the normal break and its drops, so the block is then cleared to air
			// by hand; other ignoreCancelled listeners that run after this one skip the event.
			event.setCancelled(true);
			Location blocklocation = event.getBlock().getLocation();
			Bukkit.getWorld(player.getLocation().getWorld().getName())
			.getBlockAt(blocklocation)
			.setType(Material.AIR);
			player.getInventory().addItem(item);
			return;
			}
		}
	else {
		return;
	}
	
	}
}
