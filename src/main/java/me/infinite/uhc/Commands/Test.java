/*
 * Answers the test command with a fixed notice, one text for operators and another for everyone
 * else; it reads nothing and changes nothing.
 */
package me.infinite.uhc.Commands;

import me.infinite.uhc.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Test implements CommandExecutor {
	private Main m;

	public Test(Main plugin) {
		m = plugin;
	}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args) {
		if (s.isOp()) {
			s.sendMessage("\u00a79Test> \u00a77No Testing | Command for Coding");
		} else {
			s.sendMessage("\u00a79Test> \u00a77This command use for test about plugin");
		}

		return true;
	}

}
