/*
 * Tests Main through the Bukkit stubs, with standard output captured in OUT and Global.json on
 * disk. start writes or removes the file, replaces main and enables it, and join fires one
 * PlayerJoinEvent and returns only what that join printed. The static main, OUT and the file all
 * carry state from one call to the next, so each test depends on the order of its calls.
 */
package nl.SolsaRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Test;

public class MainTest {

	static final Path GLOBAL = Path.of("plugins/PlayerManagement/Global.json");
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	static Main main = new Main();

	// Enables a new plug-in on this Global.json, or none.
	static void start(String yaml) throws Exception {
		Files.deleteIfExists(GLOBAL);
		if (yaml != null) {
			Files.createDirectories(GLOBAL.getParent());
			Files.writeString(GLOBAL, yaml);
		}
		// Removes the old instance's listeners from the shared PluginManager; without this, join
		// would also run the previous plug-in's handler and print twice.
		Bukkit.getPluginManager().disablePlugin(main);
		main = new Main();
		main.reloadGlobal();
		System.setOut(new PrintStream(OUT));
		// Cleared after reloadGlobal, so OUT keeps only what onEnable prints.
		OUT.reset();
		main.onEnable();
	}

	static String join(String name, int level) throws Exception {
		OUT.reset();
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(new Player(name, level)));
		return OUT.toString();
	}

	@Test
	public void firstEnableWritesGlobalAndListens() throws Exception {
		start(null);
		assertEquals("Enabled: 'True'\nStarterCoins: 100\n", Files.readString(GLOBAL));
		assertTrue(join("Steve", 5).contains("received: 100 Coins!"));
	}

	@Test
	public void onlyFalseDisables() throws Exception {
		start("Enabled: 'False'");
		assertTrue(OUT.toString().contains("PlayerManagement isn't enabled"));
		// With Enabled 'False' no handler runs on join, while a value such as maybe enables it
		// silently and leaves the file as written.
		assertEquals("", join("Steve", 5));
		start("Enabled: maybe");
		assertEquals("", OUT.toString());
		assertEquals("Enabled: maybe", Files.readString(GLOBAL));
		assertTrue(join("Steve", 5).contains("added"));
	}

	@Test
	public void firstJoinRecordsPlayerWithStarterCoins() throws Exception {
		start("Enabled: 'True'\nStarterCoins: 25");
		assertTrue(join("Alex", 3).matches("(?s)\\[Alex] .*added.*\n\\[Alex] .*received: 25 Coins!\n"));
		assertTrue(Files.readString(GLOBAL).endsWith("Alex:\n    Game: Minecraft\n    Logged-In: 1\n    Level: 3\n    Coins: 25\n"));
		// start deleted the file, so Alex joins as new again, and with no StarterCoins key the
		// grant is 0.
		start("Enabled: 'True'");
		assertTrue(join("Alex", 3).contains("received: 0 Coins!"));
	}

	@Test
	public void returningJoinCountsLoginAndKeepsCoins() throws Exception {
		start(null);
		join("Steve", 5);
		main.reloadGlobal();
		assertTrue(join("Steve", 7).contains("You currently have: 100 Coins!"));
		assertTrue(Files.readString(GLOBAL).endsWith("Logged-In: 2\n    Level: 7\n    Coins: 100\n"));
	}
}
