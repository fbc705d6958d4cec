package me.infinite.uhc;

import static me.infinite.uhc.Console.has;
import static me.infinite.uhc.Console.lacks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Achievements, directcraft, chat, death, damage, the Pandora Box, the Golden Head, thrown TNT and
 * CutClean.
 */
public class PlayTest {
	private Console c;

	@Before
	public void start() throws IOException {
		c = new Console();
		c.play("join Alice", "op Alice", "join Bob");
	}

	@After
	public void stop() {
		c.stop();
	}

	private static String[] times(int n, String line) {
		String[] lines = new String[n];
		Arrays.fill(lines, line);
		return lines;
	}

	private int achi() {
		return c.config().getInt("Player.Alice.Achi.Number");
	}

	private PlayerInventory inventory(String name) {
		return Bukkit.getServer().getPlayer(name).getInventory();
	}

	@Test
	public void onePlayerCompletesTheChainFrom1To10() {
		c.play(times(19, "kill Alice ZOMBIE"));
		assertEquals(1, achi());
		has(c.play("kill Alice ZOMBIE"), "[Alice] Achi> You completed achi Hey Zombies", "[Alice] Achi> Reward: 100 Coins");
		assertEquals(600, c.config().getInt("Player.Alice.Coins"));
		has(c.play(times(5, "kill Alice CREEPER")), "completed achi That's Creepers", "Reward: 200 Coins");
		has(c.play("break Alice DIAMOND_ORE"), "completed achi It's First DIAMOND", "Reward: 200 Coins");
		has(c.play("tp Alice world_nether 0 65 0", "move Alice 1 0"), "completed achi Portal?", "Reward: 300 Coins");
		c.config().set("Game.Status", "InGame");
		has(c.play("die Bob Alice"), "completed achi Iron Rush?", "Reward: 400 Coins");
		Bukkit.getServer().addRecipe(new ShapedRecipe(new ItemStack(Material.GOLD_BLOCK)).shape("GGG", "GGG", "GGG").setIngredient('G', Material.GOLD_INGOT));
		lacks(c.play("give Alice GOLD_INGOT 9", "craft Alice GOLD_BLOCK"), "Could not pass event");
		has(c.play("give Alice CHEST 8", "give Alice DIAMOND", "craft Alice SPONGE"), "completed achi Ah ha Pandora BOX", "Reward: 400 Coins");
		has(c.play("die Alice"), "completed achi Oh my god! OMG", "Reward: 500 Coins");
		has(c.play("Alice /game start", "Alice /game settime 1", "wait 1"), "completed achi I'm an IronMAN", "Reward: 1000 Coins");
		has(c.play("give Alice GOLD_INGOT 8", "give Alice SKULL_ITEM 1 3", "craft Alice GOLDEN_APPLE"), "completed achi Golden Head?", "Reward: 500 Coins");
		assertEquals(10, achi());
		int coins = c.config().getInt("Player.Alice.Coins");
		String out = c.play("Alice /Achi", "give Alice GOLD_INGOT 8", "give Alice SKULL_ITEM 1 3", "craft Alice GOLDEN_APPLE");
		has(out, "[Alice] Achi> Next achivement is Comming Soon");
		lacks(out, "Reward");
		assertEquals(coins, c.config().getInt("Player.Alice.Coins"));
	}

	@Test
	public void onlyTheAwaitedMobCountsAndTheCountStartsAgain() {
		has(c.play("Alice /Achi"), "[Alice] Achi> Next achievement is: Hey Zombies", "Objective: Kill 20 Zombies");
		c.config().set("Player.Alice.Achi.Number", 2);
		c.play("kill Alice ZOMBIE", "kill Alice CREEPER", "kill Bob CREEPER");
		assertEquals(1, c.config().getInt("Player.Alice.Achi.Progess"));
		c.play(times(4, "kill Alice CREEPER"));
		assertEquals(3, achi());
		assertEquals(0, c.config().getInt("Player.Alice.Achi.Progess"));
		c.play("kill Alice CREEPER");
		assertEquals(0, c.config().getInt("Player.Alice.Achi.Progess"));
	}

	@Test
	public void directCraftTradesInputsForTheOutputOutsideTheLobby() {
		has(c.play("Alice /dc"), "[Alice] DirectCraft> You can't use this command at this time!");
		c.config().set("Game.Status", "InGame");
		has(c.play("Alice /directcraft"), "[Alice] DirectCraft> Buy Directcraft at Shop first!");
		c.config().set("Player.Alice.Shop.DirectCraft", "Yes");
		String out = c.play("Alice /dc", "click Alice -999", "click Alice 0", "give Alice IRON_ORE 8", "give Alice COAL", "click Alice 0", "click Alice 4", "show Alice",
				"click Alice 4", "show Alice");
		has(out, "[Alice] DirectCraft> Require 8 Iron Ores and 1 Coal", "open inventory: DIRECTCRAFT BREWING [0=NETHER_STALK",
				"open inventory: DIRECTCRAFT [0=IRON_INGOT");
		lacks(out, "takes");
		lacks(out, "Could not pass event");
		assertTrue(inventory("Alice").containsAtLeast(new ItemStack(Material.IRON_INGOT), 10));
		assertFalse(inventory("Alice").containsAtLeast(new ItemStack(Material.IRON_ORE), 1));
	}

	@Test
	public void chatIsTeamOnlyInAGameAndStarredInTheLobby() {
		c.play("join Carol", "Alice /team red Alice", "Alice /team red Bob", "Alice /team blue Carol");
		has(c.play("chat Bob 50% off"), "[Carol] [0\u2730] Bob 50% off");
		c.config().set("Game.Status", "InGame");
		String out = c.play("chat Alice hi team");
		has(out, "[Alice] [Team] Alice hi team", "[Bob] [Team] Alice hi team");
		lacks(out, "[Carol]");
		c.config().set("Player.Carol.Status", "Died");
		has(c.play("chat Carol boo"), "[Alice] [Shout] Dead Carol boo");
	}

	@Test
	public void deathInAGameMakesASpectatorAndPaysTheRound() {
		Configuration config = c.config();
		c.play("Alice /dev add Bob");
		config.set("Game.Status", "InGame");
		config.set("Player.Bob.InGame.Kills", 2);
		config.set("Player.Bob.Score", 2100);
		has(c.play("die Bob Alice", "show Bob"), "lightning strikes", "dropped SKULL_ITEM:3 x1 \"Bob's Head\"", "[Bob] +100 Coins for Participation",
				"[Bob] +400 Coins for 2 Kills", "[Bob] +1000 Coins for Rank Dev", "[Alice] Kills> You killed Bob.", "[Bob] Kills> You were killed by Alice",
				"(Bob) mode: SPECTATOR");
		assertEquals(500 + 1000 + 400 + 100, config.getInt("Player.Bob.Coins"));
		assertEquals(1, config.getInt("Player.Bob.Star"));
		assertEquals(100, config.getInt("Player.Bob.Score"));
		assertEquals("Died", config.getString("Player.Bob.Status"));
		assertEquals(1, config.getInt("Player.Bob.Deaths"));
		assertEquals(1, config.getInt("Player.Alice.Kills"));
		assertEquals(1, config.getInt("Player.Alice.InGame.Kills"));
		assertEquals(200, config.getInt("Player.Alice.Score"));
	}

	@Test
	public void deathOutsideAGameCountsNothingAndAftermatchGivesCreative() {
		String out = c.play("die Bob Alice", "show Bob");
		lacks(out, "Participation");
		has(out, "(Bob) mode: ADVENTURE");
		assertEquals(0, c.config().getInt("Player.Bob.Deaths"));
		assertEquals(0, c.config().getInt("Player.Alice.Kills"));
		c.config().set("Game.Status", "Ending");
		c.config().set("Game.AfterMatch", "Enable");
		has(c.play("die Bob", "show Bob"), "(Bob) mode: CREATIVE");
	}

	@Test
	public void noDamageBeforeTheMatchAndTheShooterLearnsTheHp() {
		has(c.play("damage Alice 5"), "Alice takes no damage");
		c.config().set("Game.Status", "Starting");
		has(c.play("shoot Bob Alice 5"), "Alice takes no damage");
		c.config().set("Game.Status", "InGame");
		has(c.play("shoot Bob Alice 6", "wait 1"), "Alice has 14.0/20.0 health", "[Bob] Shooter> Alice's HP is: 14/20 (70%)");
		Bukkit.getServer().getPlayer("Alice").setMaxHealth(40D);
		Bukkit.getServer().getPlayer("Alice").setHealth(40D);
		has(c.play("shoot Bob Alice 6", "wait 1"), "[Bob] Shooter> Alice's HP is: 34/40 (85%)");
	}

	@Test
	public void pandoraBoxIsCraftedAndUsedUpForOneReward() {
		c.play("give Alice CHEST 8", "give Alice DIAMOND", "craft Alice SPONGE", "hold Alice 3");
		assertEquals(Material.SPONGE, inventory("Alice").getItemInHand().getType());
		lacks(c.play("use Alice block"), "PBox>");
		has(c.play("use Alice"), "[Alice] PBox> ");
		assertEquals(Material.AIR, inventory("Alice").getItemInHand().getType());
		inventory("Alice").setItem(5, new ItemStack(Material.SPONGE, 30));
		inventory("Alice").setItem(6, new ItemStack(Material.SPONGE));
		c.play("hold Alice 5", "use Alice");
		assertEquals(29, inventory("Alice").getItemInHand().getAmount());
		c.play(times(29, "use Alice"));
		assertEquals(Material.AIR, inventory("Alice").getItemInHand().getType());
		assertEquals(1, inventory("Alice").getItem(6).getAmount());
	}

	@Test
	public void goldenHeadIsCraftedFromAHeadAndEatingItRegenerates() {
		c.play("give Alice GOLD_INGOT 8", "give Alice SKULL_ITEM 1 3", "craft Alice GOLDEN_APPLE", "give Alice GOLDEN_APPLE");
		String out = c.play("hold Alice 4", "eat Alice", "show Alice");
		has(out, "Alice ate GOLDEN_APPLE", "effects: []");
		lacks(out, "Golden Head>");
		has(c.play("hold Alice 3", "eat Alice", "show Alice"), "[Alice] Golden Head> You ate a Golden Head.",
				"effects: [REGENERATION amplifier 1 for 200 ticks]");
	}

	@Test
	public void tntIsThrownOneAtATime() {
		has(c.play("give Alice TNT 2", "hold Alice 3", "use Alice", "show Alice"), "spawned PRIMED_TNT at lobby 0.0, 106.62, 0.0",
				"PRIMED_TNT flies at", "3=TNT x1");
	}

	@Test
	public void cutCleanBoughtInTheShopSmeltsIronAndGold() {
		c.config().set("Player.Alice.Coins", 100000);
		has(c.play("hold Alice 1", "use Alice", "click Alice 1"), "[Alice] Shop> Successfully. You bought CutClean.");
		assertEquals(0, c.config().getInt("Player.Alice.Coins"));
		String out = c.play("break Alice IRON_ORE", "break Alice GOLD_ORE");
		has(out, "dropped IRON_INGOT x1", "dropped GOLD_INGOT x1");
		lacks(out, "_ORE x1");
		has(c.play("break Bob IRON_ORE"), "dropped IRON_ORE x1");
		has(c.play("Alice /game reload", "hold Alice 1", "use Alice", "click Alice 1"), "[Alice] Shop> You already bought this!");
	}
}
