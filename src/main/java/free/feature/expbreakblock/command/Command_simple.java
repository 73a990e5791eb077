/*
 * Handles the ebb command for senders with the ebb.command.admin permission. It edits per-block
 * experience settings in the config and saves them, toggles the exp notice, reloads the config, or
 * prints help pages. The first argument selects the action. The set forms are tried from the most
 * specific pattern (default allow/no-drop, then default exp-value) to the general min/max one, so
 * their order decides which branch a given argument list reaches. Every path returns true, so
 * Bukkit never prints the plugin.yml usage text.
 */
package free.feature.expbreakblock.command;

import free.feature.expbreakblock.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command_simple implements CommandExecutor{

	private Main plugin;
	
	public Command_simple(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// label is the alias the sender typed; if it is some other alias of the command, nothing
		// here runs and the method still returns true.
		if(label.equalsIgnoreCase("ebb")) {
			if(!sender.hasPermission("ebb.command.admin")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("no-permission")));
				return true;
			}
			if(args.length > 0) {
				// Matches /ebb set <block> default allow|no-drop <value>, e.g. /ebb set STONE
				// default allow true. It needs at least five arguments, so a four-argument default
				// form falls through to the min/max branch below.
				if(args[0].equalsIgnoreCase("set") && args.length > 4 && args[2].equalsIgnoreCase("default") && (args[3].equalsIgnoreCase("allow") || args[3].equalsIgnoreCase("no-drop")) && (args[4]) != null) {
				// The key must already exist, so this command only changes settings that
				// config.yml defines and cannot add new blocks or keys; block names are used as
				// typed and must match the upper-case material names in the config.
				if(!plugin.getConfig().contains("Blocks." + args[1] + ".default." + args[3].toLowerCase())) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("config-broken-message")));
					return true;
					}			
				// Only the words true or false, in any case, are accepted; anything else gets the
				// command-not-exist message and leaves the config unchanged.
				if(args[4].equalsIgnoreCase("true") || args[4].equalsIgnoreCase("false")) {
					boolean value = Boolean.parseBoolean(args[4]);
					plugin.getConfig().set("Blocks." + args[1] + ".default." + args[3].toLowerCase(), value);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("change-message")));
					plugin.saveConfig();
					return true;
					}
				else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("command-not-exist")));
					return true;
					}				
				}
				else if(args[0].equalsIgnoreCase("set") && args.length > 4 && args[2].equalsIgnoreCase("default") && args[3].equalsIgnoreCase("exp-value") && (args[4]) != null) {
					if(!plugin.getConfig().contains("Blocks." + args[1] + ".default.exp-value")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("config-broken-message")));
					return true;
					}
					try {
						// Integer.valueOf accepts zero and negatives, so a value like -3 is saved;
						// Exp_break_block then reports a broken config on every break of that
						// block.
						Integer number_exp = Integer.valueOf(args[4]);
						plugin.getConfig().set("Blocks." + args[1] + ".default.exp-value" ,number_exp);
						// Saving writes the whole in-memory config to config.yml, including any
						// notice toggle made since the last save.
						plugin.saveConfig();
						return true;
					}
					catch(NumberFormatException e) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("change-value-exp-fail")));
						return true;
					}
				}
				else if(args[0].equalsIgnoreCase("set") && args.length > 3 && args[2] != null && args[3] != null ) {
				// Rejected only when the block has neither a max nor a min key, so a block with
				// just one of them can receive the other.
				if(!plugin.getConfig().contains("Blocks." + args[1] +".max") && !plugin.getConfig().contains("Blocks." + args[1]+".min")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("config-broken-message")));
					return true;
					}
				if(args[2].equalsIgnoreCase("min")) {
					try {
					// As with exp-value, any integer is stored; Exp_break_block later rejects
					// values of 0 or less, or a max below the min, when the block is broken.
					Integer number_exp = Integer.valueOf(args[3]);
					plugin.getConfig().set("Blocks." + args[1] +".min", number_exp);
					plugin.saveConfig();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("change-message")));
					return true;
					}
					catch(NumberFormatException e) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("change-value-exp-fail")));
						return true;
					}
				}
				else if(args[2].equalsIgnoreCase("max")) {
					try {
					Integer number_exp = Integer.valueOf(args[3]);
					plugin.getConfig().set("Blocks." +  args[1] + ".max" , number_exp);
					plugin.saveConfig();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("change-message")));
					return true;
					}
					catch(NumberFormatException e) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("change-value-exp-fail")));
						return true;
					}
				}
				else {
					sender.sendMessage(ChatColor.RED + "Please use /ebb set <name_block> <max/min> <value>");
					return true;
				}
			}
			else if (args[0].equalsIgnoreCase("help")) {
				sender.sendMessage(ChatColor.AQUA + "-------------------------------------");
				sender.sendMessage(ChatColor.YELLOW + "/ebb reload:" + ChatColor.WHITE + " Reload the plugin");
				sender.sendMessage(ChatColor.YELLOW + "/ebb help:" + ChatColor.WHITE+ " Show all commands in this plugin");
				sender.sendMessage(ChatColor.YELLOW + "/ebb notice:" + ChatColor.WHITE + " Turn on/off about notice how much exp got");
				sender.sendMessage(ChatColor.YELLOW + "/ebb admin:" + ChatColor.WHITE + " Show all commands admin");
				sender.sendMessage(ChatColor.AQUA + "-------------------------------------");
				return true;
			}
			else if(args[0].equalsIgnoreCase("reload")) {
				// Rereads config.yml from disk, discarding in-memory changes not yet saved, such
				// as a notice toggle made since the last save.
				plugin.reloadConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("reload-config")));
				return true;
			}
			else if(args[0].equalsIgnoreCase("notice")) {
				// true -> false
				if(plugin.getConfig().getBoolean("notice-status")) {
				// Only the in-memory config changes here; the new state reaches config.yml only
				// when a later set command saves, and a reload before that restores the value in
				// the file.
				plugin.getConfig().set("notice-status", false);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("prefix-plugin") + " " +
				plugin.getConfig().getString("change-notice-get-exp") + " " + plugin.getConfig().getBoolean("notice-status")));
				return true;
				}
				//false -> true
				else {
				plugin.getConfig().set("notice-status", true);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("prefix-plugin") + " " +
				plugin.getConfig().getString("change-notice-get-exp") + " " + plugin.getConfig().getBoolean("notice-status")));
				return true;
				}
			}
			else if(args[0].equalsIgnoreCase("admin")) {
				sender.sendMessage(ChatColor.AQUA + "-----------------------------------");
				sender.sendMessage(ChatColor.YELLOW + "/ebb set <block_name> <max/min> <value>:" + ChatColor.WHITE + " Set a value from config withou edit by open file");
				sender.sendMessage(ChatColor.YELLOW + "/ebb set <block_name> default <special> <value-default>:" + ChatColor.WHITE + " Set value for default block");
				sender.sendMessage(ChatColor.LIGHT_PURPLE + "<block_name>" + ChatColor.GREEN + " The name block you want to edit, the name must be UPCASE");
				sender.sendMessage(ChatColor.GOLD + "<max/min>" + ChatColor.GREEN + " Set a value for max, min exp, the number must integer and greater 1");
				sender.sendMessage(ChatColor.DARK_RED + "<special>"+ ChatColor.GREEN + " Special is a list of default, you can see inside config.yml, blocks part");
				sender.sendMessage(ChatColor.GREEN + "(+) If allow, the <value-default> should be true or false");
				sender.sendMessage(ChatColor.GREEN + "(+) If exp-value, the <value-default> is a number integer, greater than 1");
				sender.sendMessage(ChatColor.GREEN + "(+) If no-drops, the value only true or false, true will be not drop and send that item broken in your inventory, else false the item will be drop");
				sender.sendMessage(ChatColor.AQUA + "-----------------------------------");
				return true;
				}
			else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("command-not-exist")));
				return true;
			}
			}
			else {
				sender.sendMessage(ChatColor.AQUA + "-------------------------------------");
				sender.sendMessage(ChatColor.YELLOW + "/ebb reload:" + ChatColor.WHITE + " Reload the plugin");
				sender.sendMessage(ChatColor.YELLOW + "/ebb help:" + ChatColor.WHITE+ " Show all commands in this plugin");
				sender.sendMessage(ChatColor.YELLOW + "/ebb notice:" + ChatColor.WHITE + " Turn on/off about notice how much exp got");
				sender.sendMessage(ChatColor.YELLOW + "/ebb admin:" + ChatColor.WHITE + " Show all commands admin");
				sender.sendMessage(ChatColor.AQUA + "-------------------------------------");
				return true;
			}
		}
		return true;
	}

}
