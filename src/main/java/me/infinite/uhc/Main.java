/*
 * Plugin entry point that wires everything together on enable: it registers the event listeners
 * and command executors, sets a world border on the main world, resets the game state keys in the
 * config, makes sure a lobby world exists, adds the Pandora Box and Golden Head recipes, rolls
 * random team coordinates and starts a repeating broadcast of tips. The plugin config is the
 * shared state; Dead, for one, reads Game.Status and Game.AfterMatch that are set here.
 */
package me.infinite.uhc;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.infinite.uhc.Commands.Achi;
import me.infinite.uhc.Commands.AfterMatch;
import me.infinite.uhc.Commands.DirectCraft;
import me.infinite.uhc.Commands.Game;
import me.infinite.uhc.Commands.Money;
import me.infinite.uhc.Commands.Ping;
import me.infinite.uhc.Commands.SendCoords;
import me.infinite.uhc.Commands.Shout;
import me.infinite.uhc.Commands.Stats;
import me.infinite.uhc.Commands.Test;
import me.infinite.uhc.Commands.UHCVersion;
import me.infinite.uhc.Listener.AchiBuild;
import me.infinite.uhc.Listener.Chat;
import me.infinite.uhc.Listener.Creature;
import me.infinite.uhc.Listener.CutClean;
import me.infinite.uhc.Listener.Dev;
import me.infinite.uhc.Listener.Drop;
import me.infinite.uhc.Listener.EatGoldenHead;
import me.infinite.uhc.Listener.EntityDamage;
import me.infinite.uhc.Listener.EntityDeath;
import me.infinite.uhc.Listener.JoinQuit;
import me.infinite.uhc.Listener.KillsDeaths;
import me.infinite.uhc.Listener.KitSelector;
import me.infinite.uhc.Listener.Lobby;
import me.infinite.uhc.Listener.Move;
import me.infinite.uhc.Listener.PandoraBox;
import me.infinite.uhc.Listener.Shop;
import me.infinite.uhc.Listener.Spectator;
import me.infinite.uhc.Listener.Team;
import me.infinite.uhc.Listener.ThrownTNT;
import me.infinite.uhc.Listener.UpdateLog;
import me.infinite.uhc.Listener.motd;
import me.infinite.uhc.oitc.OneInTheQuiver;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WorldBorder;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.Configuration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public void onEnable() {
		PluginManager pm = Bukkit.getPluginManager();
		// Each listener gets its own instance; DirectCraft is created again below as a command
		// executor, giving two separate objects.
		pm.registerEvents(new JoinQuit(this), this);
		pm.registerEvents(new Move(this), this);
		pm.registerEvents(new Creature(), this);
		pm.registerEvents(new Chat(this), this);
		pm.registerEvents(new Dead(this), this);
		pm.registerEvents(new Drop(this), this);
		pm.registerEvents(new EntityDeath(this), this);
		pm.registerEvents(new AchiBuild(this), this);
		pm.registerEvents(new EntityDamage(this), this);
		pm.registerEvents(new KitSelector(this), this);
		pm.registerEvents(new Spectator(this), this);
		pm.registerEvents(new motd(this), this);
		pm.registerEvents(new PandoraBox(), this);
		pm.registerEvents(new Shop(this), this);
		pm.registerEvents(new ThrownTNT(), this);
		pm.registerEvents(new KillsDeaths(this), this);
		pm.registerEvents(new EatGoldenHead(), this);
		pm.registerEvents(new DirectCraft(this), this);
		pm.registerEvents(new Lobby(), this);
		pm.registerEvents(new CutClean(this), this);

		// Assumes a world named world is loaded; the border is 2000 blocks wide and centred at
		// 0,0, so it spans -1000 to 1000 on X and Z, with a warning from 10 blocks away.
		WorldBorder border = Bukkit.getWorld("world").getWorldBorder();
      border.setCenter(new Location(Bukkit.getWorld("world"), 0, 0, 0));
      border.setSize(2000);
      border.setDamageAmount(5.0);
      border.setWarningDistance(10);
      
		// Each name must be declared in the plugin's command list, or getCommand returns null.
		getCommand("ping").setExecutor(new Ping());
		getCommand("coords").setExecutor(new Coords(this));
		getCommand("shout").setExecutor(new Shout(this));
		getCommand("sendcoords").setExecutor(new SendCoords(this));
		getCommand("uhcversion").setExecutor(new UHCVersion(this));
		getCommand("game").setExecutor(new Game(this));
		getCommand("team").setExecutor(new Team(this));
		getCommand("updatelog").setExecutor(new UpdateLog(this));
		getCommand("money").setExecutor(new Money(this));
		getCommand("test").setExecutor(new Test(this));
		getCommand("stats").setExecutor(new Stats(this));
		getCommand("Achi").setExecutor(new Achi(this));
		getCommand("dev").setExecutor(new Dev(this));
		getCommand("aftermatch").setExecutor(new AfterMatch(this));
		getCommand("oitc").setExecutor(new OneInTheQuiver(this));
		getCommand("directcraft").setExecutor(new DirectCraft(this));
		
		// These keys are reset on every enable, so a restart always returns the game to Lobby with
		// PVP off; Season and Count are written only when Season is absent, so they survive
		// restarts.
		getConfig().set("Game.Status", "Lobby");
		getConfig().set("Game.PVP", "Disable");
		getConfig().set("Game.Type", "Solo");
		getConfig().set("Game.AfterMatch", "Disable");
		if(!(getConfig().contains("Game.Season"))){
			getConfig().set("Game.Season", 1);
			getConfig().set("Game.Count", 1);
		}
		Bukkit.getWorld("world").setPVP(false);
		saveConfig();
		// Creating the world when it is missing means the getWorld call below finds a loaded world
		// either way.
		if(Bukkit.getWorld("lobby") == null){
			System.out.println("Infinite> Not found lobby world now creating...");
			Bukkit.createWorld(new WorldCreator("lobby"));
			System.out.println("Infinite> Successfully Created!, Setup/build lobby first");
		}else{
			System.out.println("Infinite> Found Lobby world Continue loading.");
		}
		
		Bukkit.getWorld("lobby").setPVP(false);
		
		// Eight chests around one diamond craft a sponge named Pandora Box; make applies the name
		// and lore.
		ItemStack pandorabox = make(Material.SPONGE, 1, 0, "§ePandora Box", Arrays.asList("§7Right click to use"," "," §cDanger BEFORE Right click", "§cHold only one in your hand!"));
		ShapedRecipe pandora = new ShapedRecipe(pandorabox);
		pandora.shape("xxx", "xlx", "xxx");
		pandora.setIngredient('x', Material.CHEST);
		pandora.setIngredient('l', Material.DIAMOND);
		this.getServer().addRecipe(pandora);
		
		final Configuration config = getConfig();
		// Game.Anou is the index of the next tip, restarted at 1 on each enable.
		config.set("Game.Anou", 1);
		// Each of the four teams gets X and Z drawn from 0 to 1999 inclusive, since nextInt
		// excludes its bound.
		int upper = 2000;
		Random random = new Random();
		int x1 = random.nextInt(upper);
		int z1 = random.nextInt(upper);
		int x2 = random.nextInt(upper);
		int z2 = random.nextInt(upper);
		int x3 = random.nextInt(upper);
		int z3 = random.nextInt(upper);
		int x4 = random.nextInt(upper);
		int z4 = random.nextInt(upper);
		config.set("Game.Red.X", x1);
		config.set("Game.Red.Z", z1);
		config.set("Game.Blue.X", x2);
		config.set("Game.Blue.Z", z2);
		config.set("Game.Yellow.X", x3);
		config.set("Game.Yellow.Z", z3);
		config.set("Game.Green.X", x4);
		config.set("Game.Green.Z", z4);
		saveConfig();
		// Runs on the main thread, first at once (delay 0) and then every 6000 ticks, about five
		// minutes at 20 ticks per second; each run broadcasts tip n and stores n + 1, and tip 9
		// stores 1, giving a cycle of nine. A value outside 1 to 9 matches no branch and stops the
		// cycle.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
		    public void run() {
		        int n = config.getInt("Game.Anou");
		        if(n == 1) {
		        	Bukkit.broadcastMessage("§9InfiniteZ> §7Check your ping or your friends, do "+"\"/ping [Player]\"");
		        	config.set("Game.Anou", n + 1);
		        	saveConfig();
		        }else if (n == 2){
		        	Bukkit.broadcastMessage("§9InfiniteZ> §7Kill Player to get Head!");
		        	config.set("Game.Anou", n + 1);
		        	saveConfig();
		        }else if (n == 3){
		        	Bukkit.broadcastMessage("§9InfiniteZ> §7Check your stats, do "+"\"/stats [Player]\"");
		        	config.set("Game.Anou", n + 1);
		        	saveConfig();
		        }else if (n == 4){
		        	Bukkit.broadcastMessage("§9InfiniteZ> §7Craft Pandora Box to get a OP Item!");
		        	config.set("Game.Anou", n + 1);
		        	saveConfig();
		        } else if (n == 5){
		        	Bukkit.broadcastMessage("§9InfiniteZ> §7Use directcraft to craft somethings, do "+"\"/dc\"");
		        	config.set("Game.Anou", n + 1);
		        	saveConfig();
		        } else if (n == 6){
		        	Bukkit.broadcastMessage("§9InfintieZ> §7If you cheating. You'll banned from the Server.");
		        	config.set("Game.Anou", n + 1);
		        	saveConfig();
		        } else if (n == 7){
		        	Bukkit.broadcastMessage("§9InfintieZ> §7Craft Golden Head with 1 Head and 8 Gold ingots.");
		        	config.set("Game.Anou", n + 1);
		        	saveConfig();
		        }else if (n == 8){
		        	Bukkit.broadcastMessage("§9InfintieZ> §7do "+"\"/shout <message>\"" + " to shout to another players!");
		        	config.set("Game.Anou", n + 1);
		        	saveConfig();
		        }else if (n == 9){
		        	Bukkit.broadcastMessage("§9InfintieZ> §7If your friends want to know your coords do "+"\"/sendcoords\"");
		        	config.set("Game.Anou", 1);
		        	saveConfig();
		        }
		        
		    }
		}, 0L, 6000L);
		setupHead();
	}
	public void onDisable(){
		
	}
	/**
	 * Builds a stack with the given data value and sets name and lore on its meta, which takes
	 * effect only once written back with setItemMeta.
	 */
	private ItemStack make(Material material, int amount, int durability,  String displayName, List<String> lore) {
		ItemStack item = new ItemStack(material, amount, (short) durability);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	 /**
	  * Eight gold ingots around a skull with data value 3, the player head that Dead drops, craft
	  * a golden apple named Golden Head.
	  */
	 public void setupHead() {
	        ItemStack goldenhead = new ItemStack(Material.GOLDEN_APPLE);
	        ItemMeta gMeta = goldenhead.getItemMeta();
	        gMeta.setDisplayName(ChatColor.GOLD + "Golden Head");
	        goldenhead.setItemMeta(gMeta);

	        ShapedRecipe goldenHeadRecipe = new ShapedRecipe(goldenhead);
	        goldenHeadRecipe.shape("@@@", "@#@", "@@@");
	        goldenHeadRecipe.setIngredient('@', Material.GOLD_INGOT);
	        goldenHeadRecipe.setIngredient('#', Material.SKULL_ITEM, 3);
	        Bukkit.getServer().addRecipe(goldenHeadRecipe); 
	    }
}
