package free.feature.expbreakblock.breakblock;

import free.feature.expbreakblock.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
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
			double x = player.getLocation().getX();
			double y = player.getLocation().getY();
			double z = player.getLocation().getZ();
			
		    World w = Bukkit.getWorld(player.getWorld().getName());
		    Location player_location = new Location(w, x, y, z);
		    if(plugin.getConfig().contains("sound-name"))  {
		    player.
		    getPlayer().
		    playSound(player_location , Sound.valueOf(plugin.getConfig().
		    getString("sound-name")) ,
		    100 ,30);
			}
		}
		else {
			return;
		}
	}
}
