/*
 * Grants experience to a player who breaks a block that has an entry under Blocks.<MATERIAL> in
 * the config. The global switch allow-give-exp and the ebb.getexpbreakblock permission must both
 * pass. The block's default.allow value then picks either a fixed exp-value or a random amount
 * between its min and max.
 */
package free.feature.expbreakblock.breakblock;

import free.feature.expbreakblock.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Exp_break_block implements Listener {

	private Main plugin;

	public Exp_break_block(Main plugin) {
		this.plugin = plugin;
		}
	
	@EventHandler(ignoreCancelled = true)
	public void Exp_block(BlockBreakEvent event) {
		Player player = event.getPlayer();
		
		Material block_name = event.getBlock().getType();
		if(plugin.getConfig().getBoolean("allow-give-exp")) {
			if(player.hasPermission("ebb.getexpbreakblock")) {	
			// Blocks without a default.allow key are skipped before the string comparisons below,
			// so unlisted materials give nothing.
			if(!plugin.getConfig().contains("Blocks." + block_name + ".default.allow")) {
			return;		
			}
			if(plugin.getConfig().getString("Blocks." + block_name + ".default.allow").equalsIgnoreCase("true")) {
			if(plugin.getConfig().getInt("Blocks." + block_name + ".default.exp-value") > 0) 	{
				player.giveExp(plugin.getConfig().getInt("Blocks." + block_name + ".default.exp-value"));	
				if(plugin.getConfig().getBoolean("notice-status")) {					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "" + plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("notice-message") + " " + plugin.getConfig().getInt("Blocks." + block_name + ".default.exp-value")));
					}
				return;
				}
			else if(plugin.getConfig().getInt("Blocks." + block_name + ".default.exp-value") < 0 || plugin.getConfig().getInt("Blocks." + block_name + ".default.exp-value") == 0) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',"" +  plugin.getConfig().getString("prefix-plugin") + " " +  plugin.getConfig().getString("config-broken-message")));
				return;
				}
			return;		
			}
			else if(plugin.getConfig().getString("Blocks." + block_name + ".default.allow").equalsIgnoreCase("false")) {
			// With allow set to false the amount comes from the block's max and min keys; a
			// missing key reads as 0 and so fails the check below.
			int max_exp = plugin.getConfig().getInt("Blocks." + block_name + ".max");
			int min_exp = plugin.getConfig().getInt("Blocks." + block_name + ".min");
			if(max_exp <= 0 || min_exp <= 0 || max_exp < min_exp) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("config-broken-message")));
				return;
				}
			
			// Uniform integer in min..max inclusive: with min 2 and max 5, Math.random()*4 + 2
			// lies in [2, 6) and truncation yields 2, 3, 4 or 5.
			int exp = (int)(Math.random() * ( max_exp - min_exp + 1) + min_exp);
			player.giveExp(exp);
			if(plugin.getConfig().getBoolean("notice-status")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("notice-message") + " " + exp));
				}			
			return;		
			}
			}
			else {
				return;
			}
		}
		else {
			return;
		}
	}

}
