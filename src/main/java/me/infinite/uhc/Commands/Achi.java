/*
 * Shows a player the next achievement they are working toward, read from the plugin config. The
 * stored number under Player.<name>.Achi.Number selects one of nine fixed name-and-objective
 * message pairs. Any other value, including 0 when the key is absent, falls through to a
 * placeholder pair. The command only reads the number and never writes it.
 */
package me.infinite.uhc.Commands;

import me.infinite.uhc.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class Achi implements CommandExecutor{
	
	
	/**
	 * Plugin handle, used only to reach the shared config.
	 */
	private Main plugin;

	public Achi(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Only a player can run this; the console and any other sender are refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§9Achi> §7Only players can use this command!");
			return true;
		}
		Player player = (Player)sender;
		// getConfig hands back the plugin's cached in-memory configuration, so values set by other
		// commands are seen here even before they are saved.
		Configuration config = plugin.getConfig();
		// Any argument skips every message and gets the usage text.
		if(args.length == 0){
			// Each branch re-reads the same key. The key is built from the current player name, so
			// a different name means a separate entry.
			if(config.getInt("Player." + player.getName() + ".Achi.Number") == 1){
				player.sendMessage("§9Achi> §7Next achievement is: §bHey Zombies");
				player.sendMessage("§9Achi> §eObjective: §fKill 20 Zombies");
			}else if(config.getInt("Player." + player.getName() + ".Achi.Number") == 2){
				player.sendMessage("§9Achi> §7Next achievement is: §bThat's Creepers");
				player.sendMessage("§9Achi> §eObjective: §fKill 5 Creepers");
				
			}else if(config.getInt("Player." + player.getName() + ".Achi.Number") == 3){
				player.sendMessage("§9Achi> §7Next achievement is: §bIt's First DIAMOND");
				player.sendMessage("§9Achi> §eObjective: §fBreak the Diamond Ore");
				
			}else if(config.getInt("Player." + player.getName() + ".Achi.Number") == 4){
				player.sendMessage("§9Achi> §7Next achievement is: §bPortal?");
				player.sendMessage("§9Achi> §eObjective: §fGet in Nether");
				
			}else if(config.getInt("Player." + player.getName() + ".Achi.Number") == 5){
				player.sendMessage("§9Achi> §7Next achievement is: §bIron Rush?");
				player.sendMessage("§9Achi> §eObjective: §fKill the Player");
				
			}else if(config.getInt("Player." + player.getName() + ".Achi.Number") == 6){
				player.sendMessage("§9Achi> §7Next achievement is: §bAh ha Pandora BOX");
				player.sendMessage("§9Achi> §eObjective: §fCraft the Pandora box.");
				
			}else if(config.getInt("Player." + player.getName() + ".Achi.Number") == 7){
				player.sendMessage("§9Achi> §7Next achievement is: §bOh my god! OMG");
				player.sendMessage("§9Achi> §eObjective: §fYou died!");
				
			}else if(config.getInt("Player." + player.getName() + ".Achi.Number") == 8){
				player.sendMessage("§9Achi> §7Next achievement is: §bI'm an IronMAN");
				player.sendMessage("§9Achi> §eObjective: §fSurvive into DeathMatch with full hearts");
				
			}else if(config.getInt("Player." + player.getName() + ".Achi.Number") == 9){
				player.sendMessage("§9Achi> §7Next achievement is: §bGolden Head?");
				player.sendMessage("§9Achi> §eObjective: §fCraft golden head with 8 goldingots and 1 head");
				
			}else{
				player.sendMessage("§9Achi> §7Next achivement is §bComming Soon");
				player.sendMessage("§9Achi> §eObjective: §fWait for News achievement.");
				
			}
			
		}
		return args.length == 0;
	}

	
}
