/*
 * Plays /game through a whole match and its side commands, reading the phase from Game.Status. A
 * start counts down 60 seconds to Starting. The match then moves to UnPVP with 600 seconds on
 * Game.Countdown, InGame with 6600, and finally DeathMatch. /game end moves to Ending and stops
 * the server 120 seconds later. Further tests check team spawn placement, the seven kits, coins
 * and score at the end, setwinner and changemode.
 */
package me.infinite.uhc;

import static me.infinite.uhc.Console.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** /game: the phases, spawns, kits, rewards and the end. */
public class GameTest {
	private Console c;

	@Before
	public void start() throws IOException {
		c = new Console();
		c.play("join Alice", "op Alice");
	}

	@After
	public void stop() {
		c.stop();
	}

	private String status() {
		return c.config().getString("Game.Status");
	}

	@Test
	public void helpForOpsAndRefusalForOthers() {
		has(c.play("join Bob", "Alice /game", "Bob /game start"), "[Alice] Game> /game start", "[Alice] Game> /game changemode",
				"[Bob] Game> You don't have permission!");
		assertEquals(0, c.config().getInt("Game.Countdown"));
	}

	@Test
	public void theMatchRunsThroughItsPhases() {
		c.play("Alice /team red Alice", "Alice /game start", "wait 5", "Alice /game start");
		has(c.play("wait 1", "show Alice"), "sidebar: Starting in 60 Seconds");
		c.play("wait 60");
		assertEquals("Starting", status());
		// After /game reload, nine more seconds bring the Game Started title and the UnPVP phase
		// with 600 on the countdown.
		c.play("Alice /game reload");
		has(c.play("wait 9"), "[Alice] title: Game Started | PVP Enable in 10 Minutes");
		assertEquals("UnPVP", status());
		assertEquals(600, c.config().getInt("Game.Countdown"));
		has(c.play("wait 600"), "[Alice] title: PVP Enabled! | Iron Rush for the kills!");
		assertEquals("InGame", status());
		// Entering InGame sets the countdown to 6600 seconds and turns PvP on. The border has
		// already shrunk from its 2000 start to 1858, give or take 1.
		assertEquals(6600, c.config().getInt("Game.Countdown"));
		assertTrue(Bukkit.getWorld("world").getPVP());
		assertEquals(1858, Bukkit.getWorld("world").getWorldBorder().getSize(), 1);
		// During those 6600 seconds the diamond block drops at 0,0 and two heals come. The end of
		// the count starts DeathMatch and spreads every player within 150 blocks of 0,0.
		has(c.play("wait 6600"), "Drop> Diamond Block Droped at X:0,Z:0.", "Regeneration> Heal for 10 Seconds.",
				"Regeneration> Final Heal for 10 Seconds.", "[Alice] title: DeathMatch | Good Luck", "console runs /spreadplayers 0 0 149 150 true @a");
		assertEquals("DeathMatch", status());
		assertEquals(Material.DIAMOND_BLOCK, Bukkit.getWorld("world").getBlockAt(0, 65, 0).getType());
	}

	@Test
	public void teamSpawnsHalvePointsAbove1000AndNegateTheOthers() {
		String[] teams = {"Red", "Blue", "Yellow", "Green"};
		int[][] points = {{1001, 1001}, {1000, 1002}, {1002, 1000}, {1000, 1000}};
		for (int i = 0; i < 4; i++) {
			c.play("join " + teams[i], "Alice /team " + teams[i] + " " + teams[i]);
			c.config().set("Game." + teams[i] + ".X", points[i][0]);
			c.config().set("Game." + teams[i] + ".Z", points[i][1]);
		}
		has(c.play("Alice /game start", "Alice /game settime 0", "wait 1", "show Red", "show Blue", "show Yellow", "show Green", "show Alice"),
				"(Red) place: world 500.0, 65.0, 500.0", "(Blue) place: world -1000.0, 65.0, 501.0", "(Yellow) place: world 501.0, 65.0, -1000.0",
				"(Green) place: world -1000.0, 65.0, -1000.0", "(Alice) place: world 0.0, 100.0, 0.0", "(Alice) mode: SPECTATOR",
				"[Alice] Spectator> You don't have anyteam. You are Spectator.", "(Red) mode: SURVIVAL, health 40.0/40.0");
	}

	@Test
	public void eachKitIsHandedOutAtTheStart() {
		// Players K1 to K7 get kit ids 1 to 7. Alice has no kit id set and receives the same stone
		// tools as kit 1.
		for (int kit = 1; kit <= 7; kit++) {
			c.play("join K" + kit);
			c.config().set("Player.K" + kit + ".KitID", kit);
		}
		String out = c.play("Alice /game start", "Alice /game settime 0", "wait 1", "show Alice", "show K1", "show K2", "show K3", "show K4",
				"show K5", "show K6", "show K7");
		has(out, "(Alice) inventory: [0=STONE_PICKAXE x1, 1=STONE_SPADE x1, 2=STONE_AXE x1]",
				"(K1) inventory: [0=STONE_PICKAXE x1, 1=STONE_SPADE x1, 2=STONE_AXE x1]", "(K2) inventory: [0=STRING x3, 1=FLINT x3, 2=FEATHER x3]",
				"(K3) inventory: [0=APPLE x1, 1=COOKED_BEEF x5]", "(K4) inventory: []",
				"(K4) armour: [LEATHER_BOOTS x1, LEATHER_LEGGINGS x1, LEATHER_CHESTPLATE x1, LEATHER_HELMET x1]",
				"(K5) inventory: [0=BLAZE_ROD x1, 1=SPIDER_EYE x1, 2=GLOWSTONE_DUST x5]", "(K6) inventory: [0=BOOK x5, 1=EXP_BOTTLE x10]",
				"(K7) inventory: [0=WEB x10, 1=TNT x5]");
	}

	@Test
	public void endPaysTheLivingThenCountsDownToShutdown() {
		c.play("join Bob", "Alice /dev add Alice", "Alice /game start", "Alice /game reload");
		Configuration config = c.config();
		config.set("Player.Alice.InGame.Kills", 3);
		config.set("Player.Alice.Score", 4500);
		config.set("Player.Bob.Status", "Died");
		config.set("Game.Status", "DeathMatch");
		has(c.play("Alice /game end", "show Alice"), "[Alice] +100 Coins for Participation", "[Alice] +600 Coins for 3 Kills",
				"[Alice] +5000 Coins for Win the game", "[Alice] +2000 Coins for Rank Dev", "[Bob] InfiniteZ> If you want to after match do \"/aftermatch\"",
				"(Alice) place: lobby 0.0, 103.0, 0.0", "(Alice) inventory: []");
		assertEquals(500 + 600 + 100 + 5000 + 2000, config.getInt("Player.Alice.Coins"));
		assertEquals(1, config.getInt("Player.Alice.Star"));
		assertEquals(2500, config.getInt("Player.Alice.Score"));
		assertEquals(500, config.getInt("Player.Bob.Coins"));
		assertEquals("Ending", status());
		assertEquals(120, config.getInt("Game.Countdown"));
		// After 115 seconds the restart hint goes out. Five more make 120, when every player is
		// kicked and the server stops.
		has(c.play("wait 115"), "[Bob] InfiniteZ> If you want to play again you should delete file world and nether first");
		has(c.play("wait 5"), "[Alice] kicked: InfiniteZ Game ULTRA HARDCORE", "[Server] Stopping server");
		assertTrue(Bukkit.getServer().isStopped());
	}

	@Test
	public void setwinnerCountsTheWinAndRefusesSpectatorsAndTheOffline() {
		has(c.play("join Bob", "Alice /game setwinner Bob"), "[Bob]  The Winner is: Bob");
		assertEquals(1, c.config().getInt("Player.Bob.Wins"));
		assertEquals(1000, c.config().getInt("Player.Bob.Score"));
		c.config().set("Player.Bob.Status", "Spectator");
		has(c.play("Alice /game setwinner Zed", "Alice /game setwinner Bob"), "[Alice] Game> That player isn't online or That player is spectator");
		assertEquals(1, c.config().getInt("Player.Bob.Wins"));
	}

	@Test
	public void changemodeTogglesSoloAndTeamAndReloadRereads() {
		has(c.play("Alice /game changemode"), "[Alice] InfiniteZ> Game type has been changed to Team Mode.");
		assertEquals("Team", c.config().getString("Game.Type"));
		has(c.play("Alice /game changemode", "Alice /game reload"), "Game type has been changed to Solo Mode.", "[Alice] Game> Reloaded");
		assertEquals("Solo", c.config().getString("Game.Type"));
	}
}
