/*
 * Checks what enabling the plug-in sets up and what then runs on its own: game defaults and team
 * spawn points in the config, the world border and PvP, every command executor, the two recipes,
 * rotating tips and the server list line. One test stops the server and starts it again on the
 * same folder to see what survives.
 */
package me.infinite.uhc;

import static me.infinite.uhc.Console.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.inventory.Recipe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Enabling, the rotating tips and the server list. */
public class EnableTest {
	private Console c;

	@Before
	public void start() throws IOException {
		c = new Console();
	}

	@After
	public void stop() {
		c.stop();
	}

	@Test
	public void enableSetsTheGameUpAndCreatesTheLobby() {
		// A fresh folder has no lobby world, so enabling has to create it.
		has(c.started, "Infinite> Not found lobby world now creating...", "Preparing level \"lobby\"");
		Configuration config = c.config();
		assertEquals("Lobby", config.getString("Game.Status"));
		assertEquals("Disable", config.getString("Game.PVP"));
		assertEquals("Solo", config.getString("Game.Type"));
		assertEquals("Disable", config.getString("Game.AfterMatch"));
		assertEquals(1, config.getInt("Game.Season"));
		assertEquals(1, config.getInt("Game.Count"));
		for (String team : new String[] {"Red", "Blue", "Yellow", "Green"}) {
			// Each team's spawn X must be below 2000, and Z only has to exist.
			assertTrue(config.getInt("Game." + team + ".X") < 2000 && config.contains("Game." + team + ".Z"));
		}
		assertEquals(2000, Bukkit.getWorld("world").getWorldBorder().getSize(), 0);
		assertFalse(Bukkit.getWorld("world").getPVP());
		for (String name : "ping coords shout sendcoords uhcversion game team updatelog money test stats Achi dev aftermatch oitc directcraft".split(" ")) {
			assertNotNull(name, Bukkit.getServer().getPluginCommand(name).getExecutor());
		}
		List<Material> made = new ArrayList<Material>();
		for (Iterator<Recipe> recipes = Bukkit.getServer().recipeIterator(); recipes.hasNext();) {
			made.add(recipes.next().getResult().getType());
		}
		// The server holds exactly two recipes, sponge first and then the golden apple, so the
		// order in which they are added matters.
		assertEquals("[SPONGE, GOLDEN_APPLE]", made.toString());
	}

	@Test
	public void restartFindsTheLobbyKeepsTheSeasonAndResetsTheStatus() throws IOException {
		c.config().set("Game.Season", 4);
		c.config().set("Game.Status", "InGame");
		c.save();
		c.stop();
		// Reusing the folder keeps config.yml and the lobby world. Enabling resets the saved
		// InGame status to Lobby but leaves season 4 alone.
		c = new Console(c.folder);
		has(c.started, "Infinite> Found Lobby world Continue loading.");
		assertEquals(4, c.config().getInt("Game.Season"));
		assertEquals("Lobby", c.config().getString("Game.Status"));
	}

	@Test
	public void tipsComeEvery6000TicksAndWrapFrom9To1() {
		// Enabling leaves Game.Anou at 2, the next tip to send. Each tip moves it on, and a tip
		// sent at 9 wraps it to 1.
		assertEquals(2, c.config().getInt("Game.Anou"));
		has(c.play("join Alice", "wait 300"), "[Alice] InfiniteZ> Kill Player to get Head!");
		c.config().set("Game.Anou", 9);
		// 299 is one short of the interval, so no tip has come yet.
		Console.lacks(c.play("wait 299"), "sendcoords");
		has(c.play("wait 1"), "[Alice] InfintieZ> If your friends want to know your coords do \"/sendcoords\"");
		assertEquals(1, c.config().getInt("Game.Anou"));
	}

	@Test
	public void serverListShowsThePhaseAndOneFreeSlot() {
		// With two players online the list shows 2/3, one slot more than the online count.
		has(c.play("join Alice", "join Bob", "ping"), "Now in Waitting / /// Season: 1 JOIN!", "players: 2/3");
		c.config().set("Game.Status", "DeathMatch");
		has(c.play("ping"), "Now in DeathMatch");
	}
}
