// Stand-in for a Minecraft server: loads the plug-in of plugin.yml beside one world and one player, and its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World("world");
	public final Player player = new Player("Steve", new Location(world, 0.5, 64, 0.5));
	public final Map<String, Object> permission_defaults = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager plugin_manager = new PluginManager();
	private final CommandSender console_sender = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	@SuppressWarnings("unchecked")
	public Server(File plugins_folder) throws ReflectiveOperationException {
		// Each new server replaces the static one, so every test gets its own; Bukkit's setServer
		// refuses a second server.
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		// Only the command names are registered; aliases in plugin.yml are ignored, unlike Bukkit.
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		((Map<String, Map<String, Object>>) description.get("permissions"))
				.forEach((name, permission) -> permission_defaults.put(name, permission.get("default")));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(plugins_folder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return plugin_manager;
	}

	public CommandSender getConsoleSender() {
		return console_sender;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	// a line as typed after the slash: the label, then its arguments
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// the player breaks a block of that material beside them
	public BlockBreakEvent breakBlock(Material material) throws ReflectiveOperationException {
		Location location = player.getLocation();
		Block block = world.getBlockAt(new Location(world, location.getX() + 1, location.getY(), location.getZ()));
		block.setType(material);
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		plugin_manager.callEvent(event);
		// On an uncancelled break the drops are only printed, not spawned as items as a Bukkit
		// server does.
		if (!event.isCancelled()) {
			System.out.println("dropped " + block.getDrops());
			block.setType(Material.AIR);
		}
		return event;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		System.out.println("Type /ebb ..., break <MATERIAL>, op or deop");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			try {
				if (line.startsWith("/")) {
					server.dispatchCommand(server.player, line.substring(1));
				}
				else if (words[0].equals("break") && words.length > 1) {
					server.breakBlock(Material.valueOf(words[1].toUpperCase()));
					System.out.println("exp " + server.player.getTotalExperience() + ", inventory " + Arrays.toString(server.player.getInventory().getContents()));
				}
				else if (words[0].equals("op") || words[0].equals("deop")) {
					server.player.setOp(words[0].equals("op"));
					System.out.println(words[0] + ": done");
				}
				else {
					System.out.println("Type /ebb ..., break <MATERIAL>, op or deop");
				}
			}
			catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}
}
