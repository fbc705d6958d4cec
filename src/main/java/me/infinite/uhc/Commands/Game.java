/*
 * Runs an operator-only /game command that configures and drives an Ultra Hardcore match through
 * phases stored in the plug-in configuration. The subcommands change settings, award results or
 * reset the countdown. The first start schedules one repeating one-second task that reads
 * Game.Status and Game.Countdown on each run, decrements the countdown, redraws every player's
 * sidebar, and moves Lobby to Starting, UnPVP, InGame and DeathMatch when the countdown reaches
 * zero. /game end switches to Ending, whose countdown kicks everyone and shuts the server down.
 * The command and the task share state only through the configuration, which is saved after each
 * change, and through the two scoreboard fields.
 */
package me.infinite.uhc.Commands;

import me.infinite.uhc.API;
import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WorldBorder;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Game implements CommandExecutor {

	/**
	 * The plug-in whose configuration holds every match and player value, and which owns the
	 * scheduled task.
	 */
	private Main m;
	/**
	 * Reused for every sidebar. Each online player gets a new Scoreboard on each run, so this
	 * field only keeps the last one built.
	 */
	private Scoreboard board;
	/**
	 * The sidebar objective of board. Every board is new, so the objective name only has to be
	 * unique within that one board.
	 */
	private Objective o;
	/** The id of the per-second task, -1 until the first /game start schedules it. */
	private int task = -1;

	/**
	 * Keeps the plug-in so that both the command and its task can read and save the shared
	 * configuration.
	 */
	public Game(Main plugin) {
		this.m = plugin;
	}

	/**
	 * Checks op status, then picks a branch on the first argument, ignoring case. Each branch
	 * works directly on the live configuration and saves it.
	 */
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args) {
		// The anonymous task takes the plug-in's current Configuration object at each run, so it
		// keeps the match going after /game reload. It saves after each change, so the file
		// follows the current phase.
		final Configuration config = m.getConfig();
		// Any sender may run it, the console too; only /game end moves a player sender.
		if (s.isOp()) {

			// With no arguments it only lists the subcommands and changes nothing.
			if (args.length == 0) {
				s.sendMessage("§9Game> §e/game start");
				s.sendMessage("§9Game> §e/game end");
				s.sendMessage("§9Game> §e/game settime");
				s.sendMessage("§9Game> §e/game setwinner <Player>");
				s.sendMessage("§9Game> §e/game reload");
				s.sendMessage("§9Game> §e/game changemode");
			} else if (args[0].equalsIgnoreCase("reload")) {
				// Saving before reloading writes in-memory changes, such as the running countdown,
				// to disk, so the reload reads them back instead of dropping them.
				m.saveConfig();
				m.reloadConfig();
				s.sendMessage("§9Game> §eReloaded");
			} else if (args[0].equalsIgnoreCase("changemode")) {
				// Toggles between the two known types. Any other stored value matches neither
				// branch, so nothing changes and no message is sent.
				if (config.getString("Game.Type").equals("Solo")) {
					config.set("Game.Type", "Team");
					m.saveConfig();
					Bukkit.broadcastMessage("§9InfiniteZ> §7Game type has been changed to §aTeam Mode§7.");
				} else if (config.getString("Game.Type").equals("Team")) {
					config.set("Game.Type", "Solo");
					m.saveConfig();
					Bukkit.broadcastMessage("§9InfiniteZ> §7Game type has been changed to §aSolo Mode§7.");
				}
			} else if (args[0].equalsIgnoreCase("settime")) {
				// Without a value it only prompts and leaves the countdown as it is.
				if (args.length < 2) {
					s.sendMessage("§9Game> §7Input the time");
				} else {
					// The value must be an integer string, or parseInt throws
					// NumberFormatException. It replaces the countdown of whatever phase is
					// running. For example, /game settime 5 during UnPVP enables PVP on the fifth
					// run: 5→4, 4→3, 3→2, 2→1, 1→0.
					config.set("Game.Countdown", Integer.parseInt(args[1]));
					m.saveConfig();
				}
			} else if (args[0].equalsIgnoreCase("start")) {
				// start never sets Game.Status. The lobby countdown therefore only runs if Status
				// is already Lobby; during any other phase this sets that phase's countdown to 60
				// instead. From 60 in Lobby, the run that sees 0 is the 61st, about a minute
				// later.
				config.set("Game.Countdown", 60);
				m.saveConfig();

				// The task runs on the main thread with no delay and a period of 20 ticks, so each
				// run is one second of every countdown. All phase changes happen inside this task.
				// Only the first start schedules it; a later start only sets the countdown again.
				if (task == -1) task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(m, new Runnable() {
					@Override
					public void run() {
						final Configuration config = m.getConfig();
						// In Lobby
						if (config.getString("Game.Status").equals("Lobby")) {
							for (Player p : Bukkit.getOnlinePlayers()) {
								// Every player gets a fresh board each second. Sidebar rows sort
								// by score from high to low, so 15 is the top row. Each blank row
								// uses a different colour code because an objective holds one
								// score per distinct entry text.
								board = Bukkit.getScoreboardManager().getNewScoreboard();
								o = board.registerNewObjective("lobby", "dummy");
								o.setDisplayName("§l" + "Starting in " + "§a§l" + config.getInt("Game.Countdown") + " Seconds");
								o.setDisplaySlot(DisplaySlot.SIDEBAR);
								o.getScore(" §a").setScore(15);
								o.getScore("§d§lGame").setScore(14);
								o.getScore(" Ultra Hardcore").setScore(13);
								o.getScore("§c ").setScore(12);
								o.getScore("§e§lPlayers").setScore(11);
								o.getScore(" " + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers()).setScore(10);
								o.getScore("§d ").setScore(9);
								o.getScore("§b§lKit").setScore(8);
								o.getScore(" UHC Player").setScore(7);
								o.getScore("§2 ").setScore(6);
								o.getScore("§6§lMap").setScore(5);
								o.getScore(" InfiniteZ").setScore(4);
								o.getScore("§5 ").setScore(3);
								o.getScore("§2§lHost").setScore(2);
								o.getScore(" §o§nServer.pro").setScore(1);
								p.setScoreboard(board);
							}
							// The runs at 5 down to 0 each play a sound. A countdown set below
							// zero keeps sounding and falling, because the match only starts at
							// exactly 0.
							if (config.getInt("Game.Countdown") <= 5) {
								for (Player p : Bukkit.getOnlinePlayers()) {
									p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
								}
								// At 0 the match begins. Players are equipped first; then the
								// status is switched, the world time is set, players are
								// teleported and effects are applied, in that order.
								if (config.getInt("Game.Countdown") == 0) {
									for (Player p : Bukkit.getOnlinePlayers()) {
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 1);
										// The inventory is cleared before the kit is handed out,
										// so players start with only kit items.
										p.getInventory().clear();
										// Check team
										if (config.getString("Player." + p.getName() + ".Team").equals("None") && config.getString("Player." + p.getName() + ".Status").equals("Player")) {
											p.sendMessage("§9Spectator> §7You don't have anyteam. You are §6§lSpectator§7.");
											p.setGameMode(GameMode.SPECTATOR);
											config.set("Player." + p.getName() + ".Status", "Spectator");
											m.saveConfig();
										}
										// Start healing settings
										double maxHealth = 20.0D;
										// 20 doubled gives 40 health points, twice the usual
										// maximum, and health is filled up to it.
										maxHealth *= 2;
										p.setMaxHealth(maxHealth);
										p.setHealth(maxHealth);
										// Check Kit
										if (config.getInt("Player." + p.getName() + ".KitID") == 1) {
											p.getInventory().addItem(new ItemStack(Material.STONE_PICKAXE));
											p.getInventory().addItem(new ItemStack(Material.STONE_SPADE));
											p.getInventory().addItem(new ItemStack(Material.STONE_AXE));
										} else if (config.getInt("Player." + p.getName() + ".KitID") == 2) {
											p.getInventory().addItem(new ItemStack(Material.STRING, 3));
											p.getInventory().addItem(new ItemStack(Material.FLINT, 3));
											p.getInventory().addItem(new ItemStack(Material.FEATHER, 3));
										} else if (config.getInt("Player." + p.getName() + ".KitID") == 3) {
											p.getInventory().addItem(new ItemStack(Material.APPLE));
											p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 5));
										} else if (config.getInt("Player." + p.getName() + ".KitID") == 4) {
											// Kit 4 puts leather armour straight into the armour
											// slots instead of the main inventory.
											p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
											p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
											p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
											p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
										} else if (config.getInt("Player." + p.getName() + ".KitID") == 5) {
											p.getInventory().addItem(new ItemStack(Material.BLAZE_ROD));
											p.getInventory().addItem(new ItemStack(Material.SPIDER_EYE));
											p.getInventory().addItem(new ItemStack(Material.GLOWSTONE_DUST, 5));
										} else if (config.getInt("Player." + p.getName() + ".KitID") == 6) {
											p.getInventory().addItem(new ItemStack(Material.BOOK, 5));
											p.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 10));
										} else if (config.getInt("Player." + p.getName() + ".KitID") == 7) {
											p.getInventory().addItem(new ItemStack(Material.WEB, 10));
											p.getInventory().addItem(new ItemStack(Material.TNT, 5));
										} else {
											p.getInventory().addItem(new ItemStack(Material.STONE_PICKAXE));
											p.getInventory().addItem(new ItemStack(Material.STONE_SPADE));
											p.getInventory().addItem(new ItemStack(Material.STONE_AXE));
										}
										// Every player in this loop ends in survival, including
										// those just switched to spectator above. Players whose
										// team is not one of the four colours are put back into
										// spectator by the teleport loop below.
										p.setGameMode(GameMode.SURVIVAL);
									}
									// Game is starting
									config.set("Game.Status", "Starting");
									config.set("Game.Countdown", 10);
									m.saveConfig();
									// Change time by game type
									if (config.getString("Game.Type").equals("Solo")) {
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
										Bukkit.getWorld("world").setTime(6000);
									} else {
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle true");
										Bukkit.getWorld("world").setTime(0);
									}
									// Teleport players to their team spawn
									for (Player p : Bukkit.getOnlinePlayers()) {
										// A team spawn comes from Game.<Team>.X and Z. A
										// coordinate of 1001 or more is halved and kept positive;
										// 1000 or less is kept whole but negated. X 1500, Z 1200
										// gives (750, 600); X 400, Z 1600 gives (-400, 800); X
										// 1500, Z 300 gives (750, -300); X 400, Z 300 gives (-400,
										// -300). Y is the highest block in that column, and yaw
										// and pitch are 0.
										if (config.getString("Player." + p.getName() + ".Team").equals("Red")) {
											if (config.getInt("Game.Red.X") >= 1001 && config.getInt("Game.Red.Z") >= 1001) {
												int x = config.getInt("Game.Red.X") / 2;
												int z = config.getInt("Game.Red.Z") / 2;
												int y = Bukkit.getWorld("world").getHighestBlockYAt(x, z);
												p.teleport(new Location(Bukkit.getWorld("world"), x, y, z, 0, 0));
											} else if (config.getInt("Game.Red.X") <= 1000 && config.getInt("Game.Red.Z") >= 1001) {
												int x = config.getInt("Game.Red.X");
												int z = config.getInt("Game.Red.Z") / 2;
												int y = Bukkit.getWorld("world").getHighestBlockYAt(-x, z);
												p.teleport(new Location(Bukkit.getWorld("world"), -x, y, z, 0, 0));
											} else if (config.getInt("Game.Red.X") >= 1001 && config.getInt("Game.Red.Z") <= 1000) {
												int x = config.getInt("Game.Red.X") / 2;
												int z = config.getInt("Game.Red.Z");
												int y = Bukkit.getWorld("world").getHighestBlockYAt(x, -z);
												p.teleport(new Location(Bukkit.getWorld("world"), x, y, -z, 0, 0));
											} else {
												int x = config.getInt("Game.Red.X");
												int z = config.getInt("Game.Red.Z");
												int y = Bukkit.getWorld("world").getHighestBlockYAt(-x, -z);
												p.teleport(new Location(Bukkit.getWorld("world"), -x, y, -z, 0, 0));
											}
										} else if (config.getString("Player." + p.getName() + ".Team").equals("Blue")) {
											if (config.getInt("Game.Blue.X") >= 1001 && config.getInt("Game.Blue.Z") >= 1001) {
												int x = config.getInt("Game.Blue.X") / 2;
												int z = config.getInt("Game.Blue.Z") / 2;
												int y = Bukkit.getWorld("world").getHighestBlockYAt(x, z);
												p.teleport(new Location(Bukkit.getWorld("world"), x, y, z, 0, 0));
											} else if (config.getInt("Game.Blue.X") <= 1000 && config.getInt("Game.Blue.Z") >= 1001) {
												int x = config.getInt("Game.Blue.X");
												int z = config.getInt("Game.Blue.Z") / 2;
												int y = Bukkit.getWorld("world").getHighestBlockYAt(-x, z);
												p.teleport(new Location(Bukkit.getWorld("world"), -x, y, z, 0, 0));
											} else if (config.getInt("Game.Blue.X") >= 1001 && config.getInt("Game.Blue.Z") <= 1000) {
												int x = config.getInt("Game.Blue.X") / 2;
												int z = config.getInt("Game.Blue.Z");
												int y = Bukkit.getWorld("world").getHighestBlockYAt(x, -z);
												p.teleport(new Location(Bukkit.getWorld("world"), x, y, -z, 0, 0));
											} else {
												int x = config.getInt("Game.Blue.X");
												int z = config.getInt("Game.Blue.Z");
												int y = Bukkit.getWorld("world").getHighestBlockYAt(-x, -z);
												p.teleport(new Location(Bukkit.getWorld("world"), -x, y, -z, 0, 0));
											}
										} else if (config.getString("Player." + p.getName() + ".Team").equals("Yellow")) {
											if (config.getInt("Game.Yellow.X") >= 1001 && config.getInt("Game.Yellow.Z") >= 1001) {
												int x = config.getInt("Game.Yellow.X") / 2;
												int z = config.getInt("Game.Yellow.Z") / 2;
												int y = Bukkit.getWorld("world").getHighestBlockYAt(x, z);
												p.teleport(new Location(Bukkit.getWorld("world"), x, y, z, 0, 0));
											} else if (config.getInt("Game.Yellow.X") <= 1000 && config.getInt("Game.Yellow.Z") >= 1001) {
												int x = config.getInt("Game.Yellow.X");
												int z = config.getInt("Game.Yellow.Z") / 2;
												int y = Bukkit.getWorld("world").getHighestBlockYAt(-x, z);
												p.teleport(new Location(Bukkit.getWorld("world"), -x, y, z, 0, 0));
											} else if (config.getInt("Game.Yellow.X") >= 1001 && config.getInt("Game.Yellow.Z") <= 1000) {
												int x = config.getInt("Game.Yellow.X") / 2;
												int z = config.getInt("Game.Yellow.Z");
												int y = Bukkit.getWorld("world").getHighestBlockYAt(x, -z);
												p.teleport(new Location(Bukkit.getWorld("world"), x, y, -z, 0, 0));
											} else {
												int x = config.getInt("Game.Yellow.X");
												int z = config.getInt("Game.Yellow.Z");
												int y = Bukkit.getWorld("world").getHighestBlockYAt(-x, -z);
												p.teleport(new Location(Bukkit.getWorld("world"), -x, y, -z, 0, 0));
											}
										} else if (config.getString("Player." + p.getName() + ".Team").equals("Green")) {
											if (config.getInt("Game.Green.X") >= 1001 && config.getInt("Game.Green.Z") >= 1001) {
												int x = config.getInt("Game.Green.X") / 2;
												int z = config.getInt("Game.Green.Z") / 2;
												int y = Bukkit.getWorld("world").getHighestBlockYAt(x, z);
												p.teleport(new Location(Bukkit.getWorld("world"), x, y, z, 0, 0));
											} else if (config.getInt("Game.Green.X") <= 1000 && config.getInt("Game.Green.Z") >= 1001) {
												int x = config.getInt("Game.Green.X");
												int z = config.getInt("Game.Green.Z") / 2;
												int y = Bukkit.getWorld("world").getHighestBlockYAt(-x, z);
												p.teleport(new Location(Bukkit.getWorld("world"), -x, y, z, 0, 0));
											} else if (config.getInt("Game.Green.X") >= 1001 && config.getInt("Game.Green.Z") <= 1000) {
												int x = config.getInt("Game.Green.X") / 2;
												int z = config.getInt("Game.Green.Z");
												int y = Bukkit.getWorld("world").getHighestBlockYAt(x, -z);
												p.teleport(new Location(Bukkit.getWorld("world"), x, y, -z, 0, 0));
											} else {
												int x = config.getInt("Game.Green.X");
												int z = config.getInt("Game.Green.Z");
												int y = Bukkit.getWorld("world").getHighestBlockYAt(-x, -z);
												p.teleport(new Location(Bukkit.getWorld("world"), -x, y, -z, 0, 0));
											}
										} else {
											// Spectators
											p.setGameMode(GameMode.SPECTATOR);
											// Any team other than the four colours, None included,
											// goes to a fixed point at height 100 with no ground
											// lookup.
											p.teleport(new Location(Bukkit.getWorld("world"), 0, 100, 0));
										}
									}
									// With natural regeneration off, a full hunger bar no longer
									// heals. Health comes back only through sources such as the
									// timed Regeneration pulses in InGame.
									Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule naturalRegeneration false");
									Bukkit.broadcastMessage("§2§l§m============================================");
									Bukkit.broadcastMessage("§e§lGame §f- §eUltra Hardcore");
									Bukkit.broadcastMessage(" ");
									Bukkit.broadcastMessage(" §bSurvive §finto §cDeathMatch§f, Do not §cdied§f!");
									Bukkit.broadcastMessage(" §cKill §bPlayer §fto get §6Head");
									Bukkit.broadcastMessage(" ");
									Bukkit.broadcastMessage("§6§lMap §f- §6InfiniteZ");
									Bukkit.broadcastMessage("§2§l§m============================================");
									for (Player p : Bukkit.getOnlinePlayers()) {
										// 10 * 60 * 20 is 12000 ticks, ten minutes at 20 ticks a
										// second. Amplifier 1 is level II and amplifier 2 is level
										// III. Passing true replaces any existing effect of the
										// same type.
										PotionEffect fr = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 10 * 60 * 20, 1);
										p.addPotionEffect(fr, true);
										PotionEffect ab = new PotionEffect(PotionEffectType.ABSORPTION, 10 * 60 * 20, 2);
										p.addPotionEffect(ab, true);

										// Copies the global Game.Count into each online player's
										// Count, saving once per player.
										int count = config.getInt("Game.Count");
										config.set("Player." + p.getName() + ".Count", count);
										m.saveConfig();
									}
								}
							}
							// This decrement runs on every Lobby run, including the one that has
							// just set the countdown to 10.
							int oldsec = config.getInt("Game.Countdown");
							config.set("Game.Countdown", oldsec - 1);
							m.saveConfig();
						} else if (config.getString("Game.Status").equals("Starting")) {
							// Starting decrements first and then draws, so the sidebar and the
							// title both show the new value.
							int oldsec = config.getInt("Game.Countdown");
							config.set("Game.Countdown", (oldsec - 1));
							m.saveConfig();
							for (Player p : Bukkit.getOnlinePlayers()) {
								board = Bukkit.getScoreboardManager().getNewScoreboard();
								o = board.registerNewObjective("board", "dummy");
								o.setDisplayName("§c§lInfi§b§lniteZ");
								o.setDisplaySlot(DisplaySlot.SIDEBAR);
								o.getScore(" §e§lUltra Hardcore").setScore(16);
								o.getScore("§c ").setScore(15);
								o.getScore("§a§lGame Start in:").setScore(14);
								o.getScore(" " + config.getInt("Game.Countdown") + " Seconds").setScore(13);
								p.setScoreboard(board);
								// Each second sends a title with a blank top line and the
								// remaining seconds as the subtitle.
								API.sendTitle(p, " ", "§aGame Start in §a" + config.getInt("Game.Countdown") + " Seconds");
							}
							// At 0 the same effects are applied again, replacing the ones from the
							// Lobby switch, so their ten minutes start over as the 600-second
							// UnPVP phase begins.
							if (config.getInt("Game.Countdown") == 0) {
								for (Player p : Bukkit.getOnlinePlayers()) {
									API.sendActionBar(p, "§a§lGame Started!");
									p.playSound(p.getLocation(), Sound.ANVIL_USE, 10, 1);
									API.sendTitle(p, "§a§lGame Started", "§ePVP Enable in 10 Minutes");
									PotionEffect fr = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 10 * 60 * 20, 1);
									p.addPotionEffect(fr, true);
									PotionEffect ab = new PotionEffect(PotionEffectType.ABSORPTION, 10 * 60 * 20, 2);
									p.addPotionEffect(ab, true);
								}
								config.set("Game.Countdown", 60 * 10);
								config.set("Game.Status", "UnPVP");
								WorldBorder b = Bukkit.getWorld("world").getWorldBorder();
								// The border shrinks to 300 blocks wide over 7200 seconds (two
								// hours). This equals UnPVP's 600 plus InGame's 6600, so the
								// border reaches 300 at about the time DeathMatch starts.
								b.setSize(300, 60 * 60 * 2);
								m.saveConfig();
							}
						} else if (config.getString("Game.Status").equals("UnPVP")) {
							// The branches below use the decremented countdown, while minutes is
							// computed from oldsec, the value read before the decrement.
							int oldsec = config.getInt("Game.Countdown");
							config.set("Game.Countdown", (oldsec - 1));
							m.saveConfig();
							// oldsec / 60 is integer division before widening, so 125 seconds
							// gives 2. The string round trip keeps one digit after the point, so
							// the sidebar shows whole minutes such as "2.0 Minutes".
							double minutes = oldsec / 60;
							minutes = Double.parseDouble(Double.toString(minutes).substring(0, Double.toString(minutes).indexOf(".") + 2));
							WorldBorder b = Bukkit.getWorld("world").getWorldBorder();
							// The cast applies before the division. A 300.0-wide border becomes
							// 300 and then 150, shown as "+150,-150", which is half the width.
							int bl = (int) b.getSize() / 2;
							// From 60 upward minutes are shown. The first run, with oldsec 600 and
							// countdown 599, shows "10.0 Minutes"; countdown 60, with oldsec 61,
							// shows "1.0 Minutes".
							if (config.getInt("Game.Countdown") >= 60) {
								for (Player p : Bukkit.getOnlinePlayers()) {
									board = Bukkit.getScoreboardManager().getNewScoreboard();
									o = board.registerNewObjective("unpvp", "dummy");
									o.setDisplayName("§c§lInfi§b§lniteZ");
									o.setDisplaySlot(DisplaySlot.SIDEBAR);
									o.getScore("§e§l Ultra Hardcore").setScore(16);
									o.getScore("§a ").setScore(15);
									o.getScore("§c§lPVP Enable in:").setScore(14);
									o.getScore(" " + minutes + " Minutes").setScore(13);
									o.getScore("§b ").setScore(12);
									o.getScore("§a§lTotal Players:").setScore(11);
									o.getScore(" " + Bukkit.getOnlinePlayers().size()).setScore(10);
									o.getScore("§d ").setScore(9);
									o.getScore("§6§lWorldborder").setScore(8);
									o.getScore(" +" + bl + ",-" + bl).setScore(7);
									p.setScoreboard(board);
								}
							} else if (config.getInt("Game.Countdown") <= 59 && config.getInt("Game.Countdown") >= 1) {
								for (Player p : Bukkit.getOnlinePlayers()) {
									board = Bukkit.getScoreboardManager().getNewScoreboard();
									o = board.registerNewObjective("unpvp", "dummy");
									o.setDisplayName("§c§lInfi§b§lniteZ");
									o.setDisplaySlot(DisplaySlot.SIDEBAR);
									o.getScore(" §e§lUltra Hardcore").setScore(16);
									o.getScore("§a ").setScore(15);
									o.getScore("§c§lPVP Enable in:").setScore(14);
									o.getScore(" " + config.getInt("Game.Countdown") + " Seconds").setScore(13);
									o.getScore("§b ").setScore(12);
									o.getScore("§a§lTotal Players:").setScore(11);
									o.getScore(" " + Bukkit.getOnlinePlayers().size()).setScore(10);
									o.getScore("§d ").setScore(9);
									o.getScore("§6§lWorldborder").setScore(8);
									o.getScore(" +" + bl + ",-" + bl).setScore(7);
									p.setScoreboard(board);
									if (config.getInt("Game.Countdown") <= 5) {
										p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
									}
								}
							} else if (config.getInt("Game.Countdown") == 0) {
								// InGame begins with 6600 seconds, which is 110 minutes. Every
								// online player also receives ten cooked beef.
								config.set("Game.Status", "InGame");
								config.set("Game.Countdown", 60 * 110);
								m.saveConfig();
								for (Player p : Bukkit.getOnlinePlayers()) {
									API.sendTitle(p, "§c§lPVP Enabled!", "§6Iron Rush for the kills!");
									p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
									// setPVP(true) is called inside the player loop, so it runs
									// only when at least one player is online at that second.
									Bukkit.getWorld("world").setPVP(true);
									p.playSound(p.getLocation(), Sound.WITHER_HURT, 10, 1);
								}
							}
						} else if (config.getString("Game.Status").equals("InGame")) {
							// InGame follows the UnPVP pattern: decrement, then minutes from the
							// old value and the border half-width.
							int oldsec = config.getInt("Game.Countdown");
							config.set("Game.Countdown", (oldsec - 1));
							m.saveConfig();
							double minutes = oldsec / 60;
							minutes = Double.parseDouble(Double.toString(minutes).substring(0, Double.toString(minutes).indexOf(".") + 2));
							WorldBorder b = Bukkit.getWorld("world").getWorldBorder();
							int bl = (int) b.getSize() / 2;
							if (config.getInt("Game.Countdown") >= 60) {
								for (Player p : Bukkit.getOnlinePlayers()) {
									board = Bukkit.getScoreboardManager().getNewScoreboard();
									o = board.registerNewObjective("unpvp", "dummy");
									o.setDisplayName("§c§lInfi§b§lniteZ");
									o.setDisplaySlot(DisplaySlot.SIDEBAR);
									o.getScore(" §e§lUltra Hardcore").setScore(16);
									o.getScore("§a ").setScore(15);
									o.getScore("§c§lDeathMatch in:").setScore(14);
									o.getScore(" " + minutes + " Minutes").setScore(13);
									o.getScore("§b ").setScore(12);
									o.getScore("§a§lTotal Players:").setScore(11);
									o.getScore(" " + Bukkit.getOnlinePlayers().size()).setScore(10);
									o.getScore("§d ").setScore(9);
									o.getScore("§6§lWorldborder").setScore(8);
									o.getScore(" +" + bl + ",-" + bl).setScore(7);
									p.setScoreboard(board);
								}
								// Drop Diamond block
								if (config.getInt("Game.Countdown") == 60 * 90) {
									Bukkit.broadcastMessage("§9Drop> §bDiamond Block §7Droped at X:§a0§7,Z:§a0§7.");
									// Replaces the block at x 0, z 0, at the height given by
									// getHighestBlockYAt, with a diamond block.
									Bukkit.getServer().getWorld("world").getBlockAt(new Location(Bukkit.getWorld("world"), 0, Bukkit.getWorld("world").getHighestBlockYAt(0, 0), 0)).setType(Material.DIAMOND_BLOCK);
								}

								// Regen 10 sec
								if (config.getInt("Game.Countdown") == 60 * 60) {
									for (Player p : Bukkit.getOnlinePlayers()) {
										p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 2), true);
									}
									Bukkit.broadcastMessage("§9Regeneration> §eHeal §7for §a10 Seconds§7.");
								} else if (config.getInt("Game.Countdown") == 30 * 60) {
									for (Player p : Bukkit.getOnlinePlayers()) {
										p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 2), true);
									}
									Bukkit.broadcastMessage("§9Regeneration> §eFinal Heal §7for §a10 Seconds§7.");
								}
							} else if (config.getInt("Game.Countdown") <= 59) {
								for (Player p : Bukkit.getOnlinePlayers()) {
									board = Bukkit.getScoreboardManager().getNewScoreboard();
									o = board.registerNewObjective("unpvp", "dummy");
									o.setDisplayName("§c§lInfi§b§lniteZ");
									o.setDisplaySlot(DisplaySlot.SIDEBAR);
									o.getScore(" §e§lUltra Hardcore").setScore(16);
									o.getScore("§a ").setScore(15);
									o.getScore("§c§lDeathMatch in:").setScore(14);
									o.getScore(" " + config.getInt("Game.Countdown") + " Seconds").setScore(13);
									o.getScore("§b ").setScore(12);
									o.getScore("§a§lTotal Players:").setScore(11);
									o.getScore(" " + Bukkit.getOnlinePlayers().size()).setScore(10);
									o.getScore("§d ").setScore(9);
									o.getScore("§6§lWorldborder").setScore(8);
									o.getScore(" +" + bl + ",-" + bl).setScore(7);
									p.setScoreboard(board);
									if (config.getInt("Game.Countdown") <= 5) {
										p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
										if (config.getInt("Game.Countdown") == 0) {
											p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 1);
										}
									}
								}
								// At 0 the achievement check runs, the status becomes DeathMatch
								// and players are scattered.
								if (config.getInt("Game.Countdown") == 0) {
									for (Player p : Bukkit.getOnlinePlayers()) {
										API.sendTitle(p, "§c§lDeathMatch", "§eGood Luck");
										// Achi
										if (config.getInt("Player." + p.getName() + ".Achi.Number") == 8 && p.getHealth() == p.getMaxHealth()) {
											API.sendActionBar(p, "§a§lSuccessfully Achi §bI'm an IronMAN");
											p.sendMessage("§9Achi> §7You completed achi §bI'm an IronMAN");
											p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
											p.sendMessage("§9Achi> §eReward: §f1000 Coins");
											int oldcoins = config.getInt("Player." + p.getName() + ".Coins");
											config.set("Player." + p.getName() + ".Coins", oldcoins + 1000);
											config.set("Player." + p.getName() + ".Achi.Number", 9);
											m.saveConfig();
										}
									}
									config.set("Game.Status", "DeathMatch");
									// The vanilla spreadplayers command scatters all players
									// around 0,0, at least 149 blocks apart and within 150 of the
									// centre. The true flag keeps scoreboard teams together.
									Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "spreadplayers 0 0 149 150 true @a");
									m.saveConfig();
								}
							}
						} else if (config.getString("Game.Status").equals("DeathMatch")) {
							// DeathMatch has no countdown. The same sidebar is drawn on every run
							// until /game end changes the status to Ending.
							for (Player p : Bukkit.getOnlinePlayers()) {
								board = Bukkit.getScoreboardManager().getNewScoreboard();
								o = board.registerNewObjective("unpvp", "dummy");
								o.setDisplayName("§c§lInfi§b§lniteZ");
								o.setDisplaySlot(DisplaySlot.SIDEBAR);
								o.getScore(" §e§lUltra Hardcore").setScore(16);
								o.getScore("§a ").setScore(15);
								o.getScore("§c§lDeathMatch").setScore(14);
								o.getScore(" §eGGWP").setScore(13);
								o.getScore("§b ").setScore(12);
								o.getScore("§a§lTotal Players:").setScore(11);
								o.getScore(" " + Bukkit.getOnlinePlayers().size()).setScore(10);
								o.getScore("§d ").setScore(9);
								o.getScore("§6§lWorldborder").setScore(8);
								o.getScore(" Unavailable").setScore(7);
								p.setScoreboard(board);
							}
						} else if (config.getString("Game.Status").equals("Ending")) {
							// Ending counts down from the 120 set by /game end, so kicking and
							// shutdown come two minutes later.
							int oldsec = config.getInt("Game.Countdown");
							config.set("Game.Countdown", (oldsec - 1));
							m.saveConfig();
							double minutes = oldsec / 60;
							minutes = Double.parseDouble(Double.toString(minutes).substring(0, Double.toString(minutes).indexOf(".") + 2));
							for (Player p : Bukkit.getOnlinePlayers()) {
								// From 60 upward minutes are shown; the first run, with oldsec
								// 120, shows "2.0 Minutes".
								if (config.getInt("Game.Countdown") >= 60) {
									board = Bukkit.getScoreboardManager().getNewScoreboard();
									o = board.registerNewObjective("d", "dummy");
									o.setDisplayName("§c§lInfi§b§lniteZ");
									o.setDisplaySlot(DisplaySlot.SIDEBAR);
									o.getScore(" §e§lUltra Hardcore").setScore(16);
									o.getScore("§e ").setScore(15);
									o.getScore("§7** Minigame Ended **").setScore(14);
									o.getScore("§c ").setScore(13);
									o.getScore("§b§lSeason: §e" + config.getInt("Game.Season")).setScore(12);
									o.getScore("§b ").setScore(11);
									o.getScore("§a§lShutdown in:").setScore(10);
									o.getScore(" " + minutes + " Minutes").setScore(9);
									p.setScoreboard(board);
								} else {
									board = Bukkit.getScoreboardManager().getNewScoreboard();
									o = board.registerNewObjective("d", "dummy");
									o.setDisplayName("§c§lInfi§b§lniteZ");
									o.setDisplaySlot(DisplaySlot.SIDEBAR);
									o.getScore(" §e§lUltra Hardcore").setScore(16);
									o.getScore("§e ").setScore(15);
									o.getScore("§7** Minigame Ended **").setScore(14);
									o.getScore("§c ").setScore(13);
									o.getScore("§b§lSeason: §e" + config.getInt("Game.Season")).setScore(12);
									o.getScore("§b ").setScore(11);
									o.getScore("§a§lShutdown in:").setScore(10);
									o.getScore(" " + config.getInt("Game.Countdown") + " Seconds").setScore(9);
									p.setScoreboard(board);
									// At 5, each online player gets a one-time chat notice.
									if (config.getInt("Game.Countdown") == 5) {
										p.sendMessage("§9InfiniteZ> §aIf you want to play again you should delete file world and nether first");
									}
									if (config.getInt("Game.Countdown") == 0) {
										// At 0 every online player is kicked with a two-part
										// reason.
										p.kickPlayer("§9InfiniteZ Game §eULTRA HARDCORE\n\n§aServer §fis §erestarting §for §cclosing");
									}
								}
							}
							// Once everyone is kicked, or with nobody online, the server shuts down.
							if (config.getInt("Game.Countdown") == 0) {
								Bukkit.shutdown();
							}
						}

						// all games
						for (Player p : Bukkit.getOnlinePlayers()) {
							// Show health in the player list
							int hp = (int) p.getHealth();
							// hp is truncated, so 14.9 counts as 14 and shows yellow. 15 and up
							// shows green, 7 to 14 yellow, and 6 or below red. The Rank key must
							// exist for every online player, since equals is called on it.
							if (hp >= 15) {
								if (config.getString("Player." + p.getName() + ".Rank").equals("Dev")) {
									p.setPlayerListName("§c§lDEV §7" + p.getCustomName() + " §b- §a" + hp);
								} else {
									p.setPlayerListName("§7" + p.getCustomName() + " §b- §a" + hp);
								}
							} else if (hp >= 7) {
								if (config.getString("Player." + p.getName() + ".Rank").equals("Dev")) {
									p.setPlayerListName("§c§lDEV §7" + p.getCustomName() + " §b- §e" + hp);
								} else {
									p.setPlayerListName("§7" + p.getCustomName() + " §b- §e" + hp);
								}
							} else if (hp <= 6) {
								if (config.getString("Player." + p.getName() + ".Rank").equals("Dev")) {
									p.setPlayerListName("§c§lDEV §7" + p.getCustomName() + " §b- §c" + hp);
								} else {
									p.setPlayerListName("§7" + p.getCustomName() + " §b- §c" + hp);
								}
							}
						}
						// Coordinates appear only in Starting, UnPVP, InGame and DeathMatch, and
						// only for players whose Coords key is "Enable". They are resent every
						// second.
						for (Player p : Bukkit.getOnlinePlayers()) {
							// Coords
							if (config.getString("Game.Status").equals("UnPVP") || config.getString("Game.Status").equals("InGame") || config.getString("Game.Status").equals("DeathMatch")
									|| config.getString("Game.Status").equals("Starting")) {
								if (config.getString("Player." + p.getName() + ".Coords").equals("Enable")) {
									// The int casts truncate toward zero, so x -12.7 shows as -12.
									// The light level is that of the block at the player's feet.
									int x = (int) p.getLocation().getX();
									int y = (int) p.getLocation().getY();
									int z = (int) p.getLocation().getZ();
									int ll = p.getLocation().getBlock().getLightLevel();
									API.sendActionBar(p, "§bYour Coords is §bX: §e" + x + " §bY: §e" + y + " §bZ: §e" + z + " §f§l| §6§lLight Level: §e" + ll);
								}
							}
						}
					}
				}, 0, 1 * 20);
			} else if (args[0].equalsIgnoreCase("end")) {
				// Rewards players who have Status Player, then switches to Ending. The Ending
				// countdown only advances if /game start has already scheduled the task.
				for (Player p1 : Bukkit.getOnlinePlayers()) {
					// Only Status Player entries are rewarded. Spectators get no coins but are
					// still reset below.
					if (config.getString("Player." + p1.getName() + ".Status").equals("Player")) {
						p1.playSound(p1.getLocation(), Sound.LEVEL_UP, 10, 1);
						p1.sendMessage("§2§l§m============================================");
						p1.sendMessage("§e§lGame §f- §eUltra Hardcore");
						p1.sendMessage(" ");
						p1.sendMessage("§a+100 Coins §7for §eParticipation");
						// The kills line is only shown for one or more kills. The credit below
						// adds kills × 200 either way, which is 0 with no kills.
						if (config.getInt("Player." + p1.getName() + ".InGame.Kills") >= 1) {
							int killcoins = config.getInt("Player." + p1.getName() + ".InGame.Kills") * 200;
							p1.sendMessage("§a+" + killcoins + " Coins §7for §e" + config.getInt("Player." + p1.getName() + ".InGame.Kills") + " Kills");
						}
						p1.sendMessage("§a+5000 Coins §7for §eWin the game");
						// A Dev player is credited 2000 coins here, before the other amounts.
						if (config.getString("Player." + p1.getName() + ".Rank").equals("Dev")) {
							p1.sendMessage("§a+2000 Coins §7for §eRank §cDev");
							int oldcoins = config.getInt("Player." + p1.getName() + ".Coins");
							config.set("Player." + p1.getName() + ".Coins", oldcoins + 2000);
							m.saveConfig();
						}
						p1.sendMessage(" ");
						p1.sendMessage("§2§l§m============================================");
						// Coins are credited in three saved steps: kills × 200, then 100, then
						// 5000. A non-Dev player with 3 kills gains 600 + 100 + 5000 = 5700; a Dev
						// player with the same kills gains 7700.
						int killcoins = config.getInt("Player." + p1.getName() + ".InGame.Kills") * 200;
						int oldcoins1 = config.getInt("Player." + p1.getName() + ".Coins");
						config.set("Player." + p1.getName() + ".Coins", oldcoins1 + killcoins);
						m.saveConfig();
						int oldcoins2 = config.getInt("Player." + p1.getName() + ".Coins");
						config.set("Player." + p1.getName() + ".Coins", oldcoins2 + 100);
						m.saveConfig();
						int oldcoins3 = config.getInt("Player." + p1.getName() + ".Coins");
						config.set("Player." + p1.getName() + ".Coins", oldcoins3 + 5000);
						m.saveConfig();

						// A score of 2000 or more converts 2000 into one Star, at most once per
						// end. For example, 4500 becomes 2500 with one more Star.
						if (config.getInt("Player." + p1.getName() + ".Score") >= 2000) {
							int newScore = config.getInt("Player." + p1.getName() + ".Score") - 2000;
							config.set("Player." + p1.getName() + ".Score", newScore);
							int stars = config.getInt("Player." + p1.getName() + ".Star");
							config.set("Player." + p1.getName() + ".Star", stars + 1);
							m.saveConfig();
						}
					}
				}
				// Starts after match
				config.set("Game.Status", "Ending");
				// Setting both values hands control to the Ending branch of the task on its next
				// run.
				config.set("Game.Countdown", 120);
				m.saveConfig();
				// Every online player, spectators included, loses inventory, armour, levels and
				// experience.
				for (Player p1 : Bukkit.getOnlinePlayers()) {
					p1.getInventory().clear();
					p1.getInventory().setHelmet(new ItemStack(Material.AIR));
					p1.getInventory().setChestplate(new ItemStack(Material.AIR));
					p1.getInventory().setLeggings(new ItemStack(Material.AIR));
					p1.getInventory().setBoots(new ItemStack(Material.AIR));
					p1.setLevel(0);
					p1.setExp(0);
				}
				// Broadcast to everyone once the reset is done.
				Bukkit.broadcastMessage("§9InfiniteZ> §7If you want to after match do \"§e/aftermatch§7\"");
				// Only a player sender is moved to the lobby world in adventure mode. Other players
				// keep their game mode and position.
				if (s instanceof Player) {
					((Player) s).setGameMode(GameMode.ADVENTURE);
					((Player) s).teleport(new Location(Bukkit.getWorld("lobby"), 0, 103, 0, 0, 0));
				}
			} else if (args[0].equalsIgnoreCase("setwinner")) {
				// setwinner needs a second argument naming an online player; without one it is refused.
				Player ps = args.length < 2 ? null : s.getServer().getPlayer(args[1]);
				// The winner must be online and not marked Spectator. Wins rises by one,
				// InGame.Wins is set to 1 and Score gains 1000. A score of 1500 becomes 2500, and
				// a later /game end turns 2000 of it into a Star.
				if (ps != null && !config.getString("Player." + ps.getName() + ".Status").equals("Spectator")) {
					int wins = config.getInt("Player." + ps.getName() + ".Wins");
					config.set("Player." + ps.getName() + ".Wins", wins + 1);
					config.set("Player." + ps.getName() + ".InGame.Wins", 1);
					int oldscore = config.getInt("Player." + ps.getName() + ".Score");
					config.set("Player." + ps.getName() + ".Score", oldscore + 1000);
					m.saveConfig();

					m.saveConfig();
					Bukkit.broadcastMessage("§2§l§m============================================");
					Bukkit.broadcastMessage("§e§lGame §f- §eUltra Hardcore");
					Bukkit.broadcastMessage(" ");
					Bukkit.broadcastMessage(" §lThe §a§lWinner §f§lis: " + ps.getName());
					Bukkit.broadcastMessage(" ");
					Bukkit.broadcastMessage("§6§lMap §f- §6Infinite World");
					Bukkit.broadcastMessage("§2§l§m============================================");
					// Every online player hears the level-up sound, not only the winner.
					for (Player p1 : Bukkit.getOnlinePlayers()) {
						p1.playSound(p1.getLocation(), Sound.LEVEL_UP, 10, 1);
					}
				} else {
					// Covers both a missing or offline name and a player whose Status is
					// Spectator.
					s.sendMessage("§9Game> §7That player isn't online or That player is spectator");
				}
			} else {
				// An unknown subcommand gets the usage text.
				return false;
			}
		} else {
			// A non-op sender is refused, and no branch runs.
			s.sendMessage("§9Game> §7You don't have permission!");
		}

		// Returning true for every handled case, and for non-op senders, keeps Bukkit from
		// printing the command's usage message.
		return true;
	}
}
