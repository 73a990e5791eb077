/*
 * Starts the plugin: on enable it makes sure a config file exists, then hooks four block-break
 * listeners and the ebb command executor, each holding this plugin so they all read the same
 * shared config.
 */
package free.feature.expbreakblock;

import free.feature.expbreakblock.breakblock.Exp_break_block;
import free.feature.expbreakblock.breakblock.Play_sound;
import free.feature.expbreakblock.breakblock.Spawn_thrown_exp_bottle;
import free.feature.expbreakblock.breakblock.Take_item;
import free.feature.expbreakblock.command.Command_simple;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public  void onEnable() {	
	getConfig().options().copyDefaults();
	// Writes the bundled config.yml to the data folder only when no file is there yet, so edits
	// made by admins are kept.
	saveDefaultConfig();	
	getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "The plugin has enabled");
	registerEvent();
	registerCommand();
	}
	public void registerEvent() {
		getServer().getPluginManager().registerEvents(new Exp_break_block(this), this);
		getServer().getPluginManager().registerEvents(new Take_item(this),this);
		getServer().getPluginManager().registerEvents(new Spawn_thrown_exp_bottle(this), this);
		getServer().getPluginManager().registerEvents(new Play_sound(this), this);

	}
	
	public void registerCommand() {
		// getCommand returns null if ebb is not declared in plugin.yml, so the command must stay
		// listed there.
		getCommand("ebb").setExecutor(new Command_simple(this));
	}
}
