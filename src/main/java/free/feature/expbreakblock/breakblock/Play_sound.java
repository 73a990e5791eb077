/*
 * Plays the configured sound to a player who breaks a block listed under Blocks in the config,
 * when allow-play-sound is true and sound-name is set.
 */
package free.feature.expbreakblock.breakblock;

import free.feature.expbreakblock.Main;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Play_sound implements Listener {
	
	private Main plugin;
	
	public Play_sound(Main plugin) {
		this.plugin = plugin;
		}

	@EventHandler(ignoreCancelled = true)
	public void onSound(BlockBreakEvent event) {
	Player player = event.getPlayer();
		if(!plugin.getConfig().contains("Blocks." + event.getBlock().getType())) {
			return;
			}
		if(plugin.getConfig().contains("allow-play-sound") && plugin.getConfig().getBoolean("allow-play-sound")) {
		    if(plugin.getConfig().contains("sound-name"))  {
				// sound-name is looked up with Sound.valueOf, so it must match a Bukkit Sound
				// constant name exactly; volume is 100 and pitch 30.
				player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("sound-name")), 100, 30);
			}
		}
		else {
			return;
		}
	}
}
