// Stand-in for the Bukkit API: the base of a plug-in, with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File config_file;
	private FileConfiguration config;

	public void init(Server server, File data_folder) {
		this.server = server;
		this.config_file = new File(data_folder, "config.yml");
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	// as a server does, the jar's config.yml stands in for a data folder's that is not there yet
	public void reloadConfig() {
		// The jar's config.yml is not set as defaults, so a key missing from the folder's file
		// reads as null, 0 or false, while Bukkit falls back to the jar's value.
		try (InputStream in = config_file.exists() ? new FileInputStream(config_file) : getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(config_file, in);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (config_file.exists()) {
			return;
		}
		config_file.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, config_file.toPath());
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save();
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
