/*
 * Runs the plug-in end to end: each test builds a new server in its own temporary plugins folder,
 * then breaks ore blocks as the one player or types /ebb commands. It then checks the exp total,
 * chat lines, spawned bottles, sounds, inventory and config.yml on disk. The helpers share the
 * server and player fields that start() sets. The numbers expected come from the config.yml copied
 * on enable: coal ore gives 2 exp, iron ore 2 to 6, and gold ore goes into the inventory.
 */
package free.feature.expbreakblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// each test loads the plug-in from plugin.yml on the stand-in server, as the console does
class ExpBreakBlockTest {
	/**
	 * §6 is the gold colour code; the replies checked here start with this prefix, so assertions
	 * compare whole lines.
	 */
	private static final String PREFIX = "\u00a76[ExpBreakBlock] ";
	/**
	 * §a and §c are the green and red codes that come before success and error text.
	 */
	private static final String CHANGED = PREFIX + "\u00a7aThe value has changed";
	private static final String NOT_EXIST = PREFIX + "\u00a7cThis command does not exist, use /ebb help";
	private static final String BROKEN = PREFIX + "\u00a7cThe config of this block is broken";

	/**
	 * JUnit gives each test a new empty folder, so config.yml is copied afresh and no set or
	 * reload carries over to the next test.
	 */
	@TempDir
	File plugins_folder;
	private Server server;
	private Player player;

	@BeforeEach
	void start() throws ReflectiveOperationException {
		// The constructor enables the plug-in, so it must run before any command or break.
		server = new Server(plugins_folder);
		player = server.player;
	}

	/**
	 * Runs as the player, so whether the player is op at that moment decides the admin checks.
	 */
	private void command(String line) {
		server.dispatchCommand(player, line);
	}

	/**
	 * Throws IndexOutOfBoundsException if the player has had no message yet.
	 */
	private String last() {
		return player.messages.get(player.messages.size() - 1);
	}

	/**
	 * The data folder takes plugin.yml's name, which is why the file sits under ExpBreakBlock.
	 */
	private Path config() {
		return plugins_folder.toPath().resolve("ExpBreakBlock/config.yml");
	}

	/**
	 * Plain text replace: if from is not in the file, it is written back unchanged and the reload
	 * still passes.
	 */
	private void edit_and_reload(String from, String to) throws IOException {
		Files.writeString(config(), Files.readString(config()).replace(from, to));
		player.setOp(true);
		command("ebb reload");
		assertEquals(PREFIX + "\u00a7aThe config has reloaded", last());
	}

	// another plug-in, such as a region protection, has cancelled the break: no exp, item, bottle or sound
	private void break_cancelled(Material material) throws ReflectiveOperationException {
		// This is the block at the player's own position, not the one breakBlock uses one step
		// along x, so its type is set by hand.
		BlockBreakEvent event = new BlockBreakEvent(server.world.getBlockAt(player.getLocation()), player);
		event.getBlock().setType(material);
		event.setCancelled(true);
		// Counts are taken before the call, so the asserts see only what this event adds.
		int spawned = server.world.entities.size(), sounds = player.sounds.size();
		server.getPluginManager().callEvent(event);
		assertEquals(material, event.getBlock().getType());
		assertEquals(spawned, server.world.entities.size());
		assertEquals(sounds, player.sounds.size());
	}

	@Test
	void enable_copies_the_config_and_registers_ebb() {
		assertTrue(Files.isRegularFile(config()));
		player.setOp(true);
		command("ebb");
		// An op gets six help lines, and the fifth (index 4) is the admin entry.
		assertEquals(6, player.messages.size());
		assertEquals("\u00a7e/ebb admin:\u00a7f Show all commands admin", player.messages.get(4));
	}

	@Test
	void listed_block_gives_its_exp_value_or_a_random_one_in_min_max() throws Exception {
		server.breakBlock(Material.COAL_ORE);
		assertEquals(2, player.getTotalExperience());
		assertEquals(PREFIX + "\u00a7aYou got exp: 2", last());
		server.breakBlock(Material.IRON_ORE);
		// Subtracting coal's 2 leaves what iron ore gave, which must fall in its min-to-max range
		// of 2 to 6.
		int exp = player.getTotalExperience() - 2;
		assertTrue(exp >= 2 && exp <= 6, "exp " + exp);
		assertEquals("\u00a7aYou got exp: " + exp, last());
		break_cancelled(Material.COAL_ORE);
		// The cancelled coal break adds nothing, so the total stays 2 + exp.
		assertEquals(2 + exp, player.getTotalExperience());
	}

	@Test
	void no_drop_block_goes_into_the_inventory() throws Exception {
		BlockBreakEvent event = server.breakBlock(Material.GOLD_ORE);
		// For a no-drop block the plug-in cancels the event and sets the block to AIR itself, so
		// breakBlock does not print drops.
		assertTrue(event.isCancelled());
		assertEquals(Material.AIR, event.getBlock().getType());
		assertEquals("[GOLD_ORE]", Arrays.toString(player.getInventory().getContents()));
		break_cancelled(Material.GOLD_ORE);
		assertEquals("[GOLD_ORE]", Arrays.toString(player.getInventory().getContents()));
		// Coal ore is not no-drop, so its event stays uncancelled.
		assertFalse(server.breakBlock(Material.COAL_ORE).isCancelled());
	}

	@Test
	void listed_block_spawns_an_exp_bottle() throws Exception {
		server.breakBlock(Material.COAL_ORE);
		// Exactly one bottle, since the list records every entity spawned.
		assertEquals(List.of(EntityType.THROWN_EXP_BOTTLE), server.world.entities);
	}

	@Test
	void listed_block_plays_the_sound() throws Exception {
		server.breakBlock(Material.COAL_ORE);
		assertEquals(List.of(Sound.ENTITY_EXPERIENCE_ORB_PICKUP), player.sounds);
	}

	@Test
	void ebb_set_changes_what_a_break_gives() throws Exception {
		player.setOp(true);
		command("ebb set COAL_ORE default exp-value 7");
		server.breakBlock(Material.COAL_ORE);
		assertEquals(7, player.getTotalExperience());
		command("ebb set COAL_ORE default allow false");
		assertEquals(CHANGED, last());
		// With the default turned off, the break uses the range; min and max both at 4 give 4, so
		// 7 + 4 = 11.
		command("ebb set COAL_ORE max 4");
		command("ebb set COAL_ORE min 4");
		assertEquals(CHANGED, last());
		server.breakBlock(Material.COAL_ORE);
		assertEquals(11, player.getTotalExperience());
	}

	@Test
	void no_exp_for_an_unlisted_block_without_permission_or_when_disabled() throws Exception {
		server.breakBlock(Material.STONE);
		// STONE is not listed, so no bottle and no sound.
		assertTrue(server.world.entities.isEmpty() && player.sounds.isEmpty());
		// With the default changed to op, the non-op player lacks the permission and gets nothing
		// from coal.
		server.permission_defaults.put("ebb.getexpbreakblock", "op");
		server.breakBlock(Material.COAL_ORE);
		assertEquals(0, player.getTotalExperience());
		// The reload leaves the player op, yet coal still gives 0, so this switch alone blocks the
		// exp.
		edit_and_reload("allow-give-exp: true", "allow-give-exp: false");
		server.breakBlock(Material.COAL_ORE);
		assertEquals(0, player.getTotalExperience());
	}

	@Test
	void broken_block_config_is_reported() throws Exception {
		player.setOp(true);
		command("ebb set COAL_ORE default exp-value 0");
		server.breakBlock(Material.COAL_ORE);
		assertEquals(BROKEN, last());
		// A min of 7 above iron's max of 6 is also reported as broken.
		command("ebb set IRON_ORE min 7");
		server.breakBlock(Material.IRON_ORE);
		assertEquals(BROKEN, last());
		assertEquals(0, player.getTotalExperience());
	}

	@Test
	void ebb_refuses_a_player_without_admin_an_unknown_subcommand_and_a_bad_value() {
		// The player is not op yet, so help is refused.
		command("ebb help");
		assertEquals(PREFIX + "\u00a7cYou do not have permission", last());
		player.setOp(true);
		command("ebb foo");
		assertEquals(NOT_EXIST, last());
		command("ebb set IRON_ORE min abc");
		assertEquals(PREFIX + "\u00a7cThe value must be an integer", last());
		// A no-drop value other than true or false gives the unknown-command reply, not a value
		// error.
		command("ebb set COAL_ORE default no-drop maybe");
		assertEquals(NOT_EXIST, last());
	}

	@Test
	void ebb_set_writes_the_file_and_reload_reads_it() throws Exception {
		player.setOp(true);
		command("ebb set IRON_ORE max 9");
		// set saves to disk at once, so the new max shows in the file without a reload.
		assertTrue(Files.readString(config()).contains("max: 9"));
		// The message text comes from config.yml, so after the edit and reload the chat line
		// changes.
		edit_and_reload("You got exp:", "Exp:");
		server.breakBlock(Material.COAL_ORE);
		assertEquals(PREFIX + "\u00a7aExp: 2", last());
	}

	@Test
	void ebb_notice_turns_the_break_notice_off_and_on() throws Exception {
		player.setOp(true);
		command("ebb notice");
		assertEquals(PREFIX + "\u00a7aNotice of exp got: false", last());
		server.breakBlock(Material.COAL_ORE);
		// The break sent no exp line, so the last line is still the toggle reply.
		assertEquals(PREFIX + "\u00a7aNotice of exp got: false", last());
		command("ebb notice");
		server.breakBlock(Material.COAL_ORE);
		assertEquals(PREFIX + "\u00a7aYou got exp: 2", last());
	}

	@Test
	void ebb_set_no_drop_true_moves_the_drop_into_the_inventory() throws Exception {
		player.setOp(true);
		command("ebb set DIAMOND_ORE default no-drop true");
		assertEquals(CHANGED, last());
		server.breakBlock(Material.DIAMOND_ORE);
		assertEquals("[DIAMOND_ORE]", Arrays.toString(player.getInventory().getContents()));
	}
}
