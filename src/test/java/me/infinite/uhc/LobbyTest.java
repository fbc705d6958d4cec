/*
 * Checks what players meet outside the match. This covers the first-join record and lobby screen,
 * the quit notice, late joiners turned into spectators, and returning devs. It also covers the kit
 * selector and shop menus, the spectator toggle, the leave bed, and the lobby-only rules for
 * drops, mobs, hunger and the starting freeze. Menus are worked through the hold, use and click
 * console lines, which pick a hotbar slot, use the held item and click a menu slot.
 */
package me.infinite.uhc;

import static me.infinite.uhc.Console.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Join and quit, kits, the shop, the spectator toggle, drops, the lobby world and the starting freeze. */
public class LobbyTest {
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
	public void firstJoinMakesTheRecordAndShowsTitleTabAndLobby() {
		// A first join writes 500 coins, achievement 1 and status Player. The player is sent to
		// the lobby in adventure mode and gets the four lobby items in slots 0, 1, 2 and 8.
		String out = c.play("join Alice", "show Alice");
		has(out, "[Alice] title: Ultra Hardcore | Waitting for Players", "[Alice] Join> Alice", "(Alice) place: lobby 0.0, 105.0, 0.0",
				"mode: ADVENTURE", "sidebar line:  1/20", "tab header: Game - Ultra Hardcore, footer: Season: 1  |  Host by Server.pro",
				"inventory: [0=NETHER_STAR x1 \"Kit Selector\", 1=BOOK x1 \"Shop\", 2=SLIME_BALL x1 \"Click to be Spectator\", 8=BED x1 \"Leave\"]");
		Configuration config = c.config();
		assertEquals(500, config.getInt("Player.Alice.Coins"));
		assertEquals(1, config.getInt("Player.Alice.Achi.Number"));
		assertEquals("Player", config.getString("Player.Alice.Status"));
	}

	@Test
	public void quitIsToldAndTheLobbyBoardCountsOneLess() {
		// Once Bob quits, the lobby board counts one player of 20 again.
		has(c.play("join Alice", "join Bob", "quit Bob", "show Alice"), "[Alice] Quit> Bob", "(Alice) sidebar line:  1/20");
	}

	@Test
	public void joiningAfterTheLobbyMakesASpectator() {
		// Any status other than Lobby makes a joining player a spectator at the world spawn.
		c.config().set("Game.Status", "InGame");
		has(c.play("join Alice", "show Alice"), "[Alice] title: You are too late. | You are spectating", "place: world 0.0, 100.0, 0.0",
				"mode: SPECTATOR, health 40.0/40.0");
		assertEquals("Spectator", c.config().getString("Player.Alice.Status"));
	}

	@Test
	public void aDevBackFromAnEarlierGameGetsTheDevListName() {
		// A dev who rejoins gets the DEV join message and list name. With Game.Count set to 2, the
		// rejoin is also told they are out, made a spectator and has their team reset to None.
		c.play("join Alice", "op Alice", "join Bob", "Alice /dev add Bob", "quit Bob");
		has(c.play("join Bob", "show Bob"), "[Alice] Join> DEV Bob", "list name: DEV Bob");
		c.play("quit Bob");
		c.config().set("Game.Count", 2);
		has(c.play("join Bob", "show Bob"), "[Alice] Join> DEV Bob", "[Bob] You are out of the Game, but DON'T QUIT", "list name: DEV Bob",
				"mode: SPECTATOR");
		assertEquals("None", c.config().getString("Player.Bob.Team"));
	}

	@Test
	public void kitSelectorSavesTheKitAndRefusesTheLockedOne() {
		// Using the nether star opens the selector, and slot 1 saves Achery as kit id 2 and closes
		// the menu.
		has(c.play("join Alice", "use Alice", "show Alice", "click Alice 1", "show Alice"), "open inventory: Kit Selector [0=STONE_PICKAXE",
				"[Alice] Kit> You selected Achery.", "open inventory: none");
		assertEquals(2, c.config().getInt("Player.Alice.KitID"));
		// Slot 7 is locked, so the refusal leaves KitID at 2.
		String out = c.play("use Alice", "click Alice 7");
		has(out, "[Alice] Kit> That kit was clocked by UHCReloaded.");
		Console.lacks(out, "takes");
		assertEquals(2, c.config().getInt("Player.Alice.KitID"));
		c.play("use Alice");
		Player alice = Bukkit.getServer().getPlayer("Alice");
		// A click on an empty slot of the open selector, fired straight through the plugin
		// manager, must come back cancelled.
		InventoryClickEvent empty = new InventoryClickEvent(alice.getOpenTop(), alice, 8, new ItemStack(Material.AIR));
		Bukkit.getPluginManager().callEvent(empty);
		assertTrue(empty.isCancelled());
	}

	@Test
	public void shopSellsDirectCraftOnceAndRefusesThePoor() {
		// Holding the book opens the shop. CutClean in slot 1 is refused for lack of coins, while
		// Direct Craft in slot 0 is bought with all 500 coins, leaving 0. A second purchase is
		// refused.
		String out = c.play("join Alice", "hold Alice 1", "use Alice", "click Alice 1", "click Alice 0", "use Alice", "click Alice 0", "show Alice");
		has(out, "Shop> To buy this. You must be have money least 100000 Coins.", "Shop> Successfully. You bought Direct Craft.",
				"Shop> You already bought this!", "open inventory: Shop [0=WORKBENCH x1 \"Direct Craft\", 1=IRON_ORE x1 \"CutClean\"]");
		assertEquals(0, c.config().getInt("Player.Alice.Coins"));
		assertEquals("Yes", c.config().getString("Player.Alice.Shop.DirectCraft"));
		assertEquals("No", c.config().getString("Player.Alice.Shop.CutClean"));
	}

	@Test
	public void lobbyItemsToggleSpectatorAndTheBedLeaves() {
		// The slime ball sets Spectator and turns into magma cream, and using it again sets Player
		// and brings the slime ball back. The bed kicks the player out.
		has(c.play("join Alice", "hold Alice 2", "use Alice", "show Alice"), "[Alice] Game> You are Spectator.", "2=MAGMA_CREAM x1");
		assertEquals("Spectator", c.config().getString("Player.Alice.Status"));
		has(c.play("use Alice", "show Alice"), "[Alice] Game> You are Player.", "2=SLIME_BALL x1");
		assertEquals("Player", c.config().getString("Player.Alice.Status"));
		has(c.play("hold Alice 8", "use Alice"), "[Alice] kicked: Leave the Game / You left the game.");
		assertNull(Bukkit.getServer().getPlayer("Alice"));
	}

	@Test
	public void dropsAreRefusedInTheLobbyOnly() {
		// In the lobby a drop is refused and the item stays, but once the game is InGame it drops.
		has(c.play("join Alice", "drop Alice"), "[Alice] Game> You can't drop it!", "Alice keeps NETHER_STAR");
		c.config().set("Game.Status", "InGame");
		has(c.play("drop Alice"), "dropped NETHER_STAR x1");
	}

	@Test
	public void noMobsSpawnInTheLobbyWorld() {
		has(c.play("spawn ZOMBIE lobby", "spawn ZOMBIE world"), "ZOMBIE did not spawn in lobby", "ZOMBIE spawned in world");
	}

	@Test
	public void noHungerInTheLobbyWorld() {
		// The lobby cancels food loss. After a teleport to world the level falls from 20 to 19.
		has(c.play("join Alice", "hunger Alice", "tp Alice world 0 65 0", "hunger Alice"), "Alice loses no food (cancelled), food level 20",
				"Alice food level 19");
	}

	@Test
	public void playersKeepTheirBlockWhileStarting() {
		c.play("join Alice");
		c.config().set("Game.Status", "Starting");
		// While Starting, a move to x 0.5 stays in block 0 and goes through, but a move to 3
		// changes block and is cancelled. In UnPVP the same move goes through.
		has(c.play("move Alice 0.5 0", "move Alice 3 0"), "Alice moves to lobby 0.5", "Alice cannot move and stays at lobby 0.5");
		c.config().set("Game.Status", "UnPVP");
		has(c.play("move Alice 3 0"), "Alice moves to lobby 3.5");
	}
}
