/*
 * Drives the plug-in's player commands through console lines and checks both what the console
 * prints and what ends up in the config. Each test gets a new Console in a fresh folder where an
 * op player and a plain player have already joined. A line starting with a player name runs a
 * command as that player, and console runs it as the server. has looks for every expected line in
 * the captured output, and lacks fails if one line appears. Setting Game.Status in the config
 * directly moves the game between phases without running /game.
 */
package me.infinite.uhc;

import static me.infinite.uhc.Console.has;
import static me.infinite.uhc.Console.lacks;
import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** team, dev, aftermatch and oitc, ping, coords, sendcoords, shout, stats, updatelog, uhcversion and test. */
public class CommandsTest {
	private Console c;

	@Before
	public void start() throws IOException {
		c = new Console();
		// Alice is made op so she can run op-only commands, while Bob stays a plain player for the
		// permission refusals.
		c.play("join Alice", "op Alice", "join Bob");
	}

	@After
	public void stop() {
		// The ping test sets this property, and clearing it here keeps it from reaching the next
		// test's server.
		System.clearProperty("standin.colours");
		// Stops the server and puts System.out back, so output is no longer captured after the
		// test.
		c.stop();
	}

	@Test
	public void teamColoursAnOnlinePlayerInTheLobbyOnly() {
		c.play("Alice /team blue Bob");
		Player bob = Bukkit.getServer().getPlayer("Bob");
		assertEquals("Blue", c.config().getString("Player.Bob.Team"));
		assertEquals("\u00a79Bob", bob.getPlayerListName());
		assertEquals("\u00a79Bob", bob.getCustomName());
		has(c.play("Alice /team red Zed", "Bob /team red Bob"), "[Alice] Team> That player isn't online!", "[Bob] Team> You don't have permission!");
		c.config().set("Game.Status", "InGame");
		has(c.play("Alice /team red Bob"), "[Alice] Team> Command unavailable in this time!");
		assertEquals("Blue", c.config().getString("Player.Bob.Team"));
	}

	@Test
	public void devIsAddedAndRemovedOnce() {
		has(c.play("Alice /dev add Bob"), "[Bob] Dev> You are Developer Team.", "[Alice] Dev> Successfully added!");
		assertEquals("Dev", c.config().getString("Player.Bob.Rank"));
		assertEquals("\u00a7c\u00a7lDEV \u00a77\u00a77Bob", Bukkit.getServer().getPlayer("Bob").getPlayerListName());
		has(c.play("Alice /dev add Bob", "Alice /dev remove Bob"), "[Alice] Dev> That player already be dev team.", "[Alice] Dev> Successfully removed!");
		assertEquals("None", c.config().getString("Player.Bob.Rank"));
		has(c.play("Alice /dev remove Bob", "Alice /dev add Zed", "Bob /dev add Bob"), "[Alice] Dev> That player isn't Developer Team.",
				"[Alice] Dev> That player isn't online!", "[Bob] Dev> You don't have permission!");
		has(c.play("console /dev add Bob"), "[Bob] Dev> You are Developer Team.", "[Server] Dev> Successfully added!");
	}

	@Test
	public void aftermatchRunsOnceWhileEndingAndOpensOitc() {
		has(c.play("Alice /aftermatch", "Alice /oitc", "console /oitc"), "[Alice] InfiniteZ> Command is not available in this time!",
				"[Alice] OITC> Command isn't available in this time!", "[Server] OITC> Command isn't available in this time!");
		String out = c.play("Alice /game end", "Alice /aftermatch", "show Alice", "Alice /aftermatch", "Alice /oitc");
		has(out, "[Bob] InfiniteZ> Starting Aftermatch...", "(Alice) place: world 0.0, 100.0, 0.0", "(Alice) mode: CREATIVE",
				"[Alice] AfterMatch> You already Start AfterMatch", "[Alice] OITC> Do \"/oitc start\"");
		assertEquals("Enable", c.config().getString("Game.AfterMatch"));
	}

	@Test
	public void pingIsShownInTheColourOfItsBand() {
		System.setProperty("standin.colours", "true");
		c.play("join B21 21", "join B50 50", "join B51 51", "join B100 100", "join B101 101", "join B120 120", "join B121 121");
		has(c.play("Alice /ping", "Alice /ping B21", "Alice /ping B50", "Alice /ping B51", "Alice /ping B100", "Alice /ping B101", "Alice /ping B120",
				"Alice /ping B121", "Alice /ping Zed", "B50 /ping", "B121 /ping"), "Your ping is \u00a7b0ms", "Your ping is \u00a7a50ms",
				"Your ping is \u00a7c121ms", "B21's ping is \u00a7a21ms", "B50's ping is \u00a7a50ms",
				"B51's ping is \u00a7e51ms", "B100's ping is \u00a7e100ms", "B101's ping is \u00a76101ms", "B120's ping is \u00a76120ms",
				"B121's ping is \u00a7c121ms", "Ping> \u00a77That player isn't online!");
	}

	@Test
	public void coordsTogglesTheCoordsBarOfTheGame() {
		has(c.play("Bob /coords"), "[Bob] Coords> You are hidden your Coords.");
		assertEquals("Disable", c.config().getString("Player.Bob.Coords"));
		// Both players join red so that /game start puts them in the match, and settime 0 with
		// wait 2 lets the start run.
		has(c.play("Alice /team red Alice", "Alice /team red Bob", "Alice /game start", "Alice /game settime 0", "wait 2", "show Alice", "show Bob"),
				"(Alice) action bar: Your Coords is X: ", "(Bob) action bar: null");
		has(c.play("Bob /coords", "wait 1", "show Bob"), "[Bob] Coords> You are show your Coords.", "(Bob) action bar: Your Coords is X: ");
	}

	@Test
	public void sendcoordsReachesTheTeamDuringAGame() {
		c.play("join Carol", "Alice /team red Alice", "Alice /team red Bob", "Alice /team blue Carol");
		has(c.play("Alice /sendcoords"), "[Alice] SendCoords> Command is not available at this time!");
		c.config().set("Game.Status", "InGame");
		String out = c.play("Alice /sendcoords");
		has(out, "[Bob] SendCoords> Player Alice Send coords to your team!", "[Bob] X: 0 Y: 105 Z: 0", "[Alice] X: 0 Y: 105 Z: 0");
		lacks(out, "[Carol]");
	}

	@Test
	public void shoutIsForLivingPlayersDuringAGame() {
		has(c.play("Bob /shout hi"), "[Bob] Shout> You can't shout the message in this time!");
		c.config().set("Game.Status", "InGame");
		c.play("Alice /dev add Alice");
		has(c.play("Bob /shout", "Bob /shout hello all", "Alice /shout yo"), "[Bob] Shout> Please Enter the message!", "[Alice] [Shout] Bob hello all",
				"[Bob] [Shout] DEV Alice yo");
		c.config().set("Player.Bob.Status", "Spectator");
		has(c.play("Bob /shout hi"), "[Bob] Shout> You are Spectator. You can't use this command!");
	}

	@Test
	public void statsOfOnlinePlayersAndMoney() {
		c.config().set("Player.Bob.Kills", 3);
		has(c.play("Alice /stats", "Alice /stats Bob", "Alice /stats Zed", "Bob /money"), "[Alice] Alice's Stats", "[Alice] Bob's Stats",
				"[Alice]  Kills: 3", "[Alice] Stats> That player isn't online!", "[Bob] Money> You have 500 Coins.");
	}

	@Test
	public void updatelogPagesVersionsAndTest() {
		has(c.play("Alice /updatelog", "Alice /updatelog 2", "Alice /updatelog 3", "Alice /updatelog 4", "Alice /uhcversion", "Alice /test", "Bob /test",
				"console /uhcversion"),
				"0.1.0   Beta Testing", "0.8.0   Player & Spectator Update", "2.0.0 - 3.0.0   Bug Fixed 100%", "Update> Not found \"4\"",
				"You are on Version: 3.0.0 Author: [Infinite]", "Game> Server version stand-in (MC: 1.8.8).", "Game> Plugin version 3.0.0.",
				"[Alice] Test> No Testing | Command for Coding", "[Bob] Test> This command use for test about plugin", "[Server] Game> Plugin version 3.0.0.");
	}
}
