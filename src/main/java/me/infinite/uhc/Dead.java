/*
 * Handles player deaths during a running game: the dead player becomes a spectator, drops a named
 * copy of their own head, sees a summary of coins earned, and has coins, status, score and stars
 * written to the plugin config. Deaths while Game.Status is Lobby or Ending skip all of this, and
 * in every case the after-match setting may then switch the player to creative.
 */
package me.infinite.uhc;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Dead implements Listener {
	private Main plugin;
	  public Dead(Main plugin) {
	    this.plugin = plugin;
	  }
	  
	/**
	 * One skull stack with data value 3, the player-head form that Main's Golden Head recipe
	 * takes; drop rewrites its meta on each call, so it carries the owner and name of the latest
	 * death.
	 */
	ItemStack playerSkull = new ItemStack(Material.SKULL_ITEM,1, (short) 3);
	public void drop(Player p, Location loc) {
        SkullMeta pMeta = (SkullMeta) playerSkull.getItemMeta();
 
        pMeta.setOwner(p.getName());
        pMeta.setDisplayName("§e" + p.getName() + "'s Head");
        pMeta.setLore(Arrays.asList(""));
        
        playerSkull.setItemMeta(pMeta);
        p.getWorld().dropItem(loc, playerSkull);
       
    }
	@EventHandler
	public void onDead(PlayerDeathEvent event) {
		Configuration config = plugin.getConfig();
		if(event.getEntity() instanceof Player){
			if(config.getString("Game.Status").equals("Lobby") || config.getString("Game.Status").equals("Ending")){
				
			}else{
				Player p = event.getEntity();
				p.setGameMode(GameMode.SPECTATOR);
				drop(p, p.getLocation());
				p.getWorld().strikeLightningEffect(p.getLocation());
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 1);
				p.sendMessage("§2§l§m============================================");
				p.sendMessage("§e§lGame §f- §eUltra Hardcore");
				p.sendMessage(" ");
				p.sendMessage("§a+100 Coins §7for §eParticipation");
				if(config.getInt("Player." + p.getName() + ".InGame.Kills") >= 1){
					// Each kill this game is worth 200 coins, so 3 kills shows 600 here.
					int killcoins = config.getInt("Player." + p.getName() + ".InGame.Kills") * 200;
					p.sendMessage("§a+" + killcoins + " Coins §7for §e" + config.getInt("Player." + p.getName() + ".InGame.Kills") + " Kills");
				}
				// The Dev bonus is saved here, before the kill and participation coins below, so a
				// Dev with 3 kills gains 1000 + 600 + 100 = 1700 in all.
				if(config.getString("Player." + p.getName() + ".Rank").equals("Dev")){
					p.sendMessage("§a+1000 Coins §7for §eRank §cDev");
					int oldcoins = config.getInt("Player." + p.getName() + ".Coins");
					config.set("Player." + p.getName() + ".Coins", oldcoins + 1000);
					plugin.saveConfig();
				}
				p.sendMessage(" ");
				p.sendMessage("§2§l§m============================================");
				p.sendMessage("§lYou are out of the Game, but §6§lDon't QUIT");
				p.sendMessage("§lThe next game will §6§lstart soon");
				config.set("Player." + p.getName() + ".Status", "Died");
				// The kill coins are worked out again and added to the balance in a separate save
				// from the 100 participation coins.
				int killcoins = config.getInt("Player." + p.getName() + ".InGame.Kills") * 200;
				int getcoins = 100;
				int oldcoins1 = config.getInt("Player." + p.getName() + ".Coins");
				config.set("Player." + p.getName() + ".Coins", oldcoins1 + killcoins);
				plugin.saveConfig();
				
				int oldcoins2 = config.getInt("Player." + p.getName() + ".Coins");
				config.set("Player." + p.getName() + ".Coins", oldcoins2 + getcoins);
				plugin.saveConfig();
				
				// At most one star per death: a score of 4500 drops to 2500 and gains one star,
				// and the rest waits for later deaths.
				if(config.getInt("Player." + p.getName() + ".Score") >= 2000){
					int newScore = config.getInt("Player." + p.getName() + ".Score") - 2000;
					config.set("Player." + p.getName() + ".Score", newScore);
					int stars  = config.getInt("Player." + p.getName() + ".Star");
					config.set("Player." + p.getName() + ".Star", stars + 1);
					plugin.saveConfig();
				}
				}
				// This check sits outside the status check, so with AfterMatch enabled any death,
				// even in Lobby or Ending, ends in creative mode and overrides the spectator mode
				// set above.
				if(config.getString("Game.AfterMatch").equals("Enable")){
					event.getEntity().setGameMode(GameMode.CREATIVE);
				}
			}
		}
}
