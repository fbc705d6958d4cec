// Server stand-in (stubs/), not Minecraft: a command as plugin.yml declares it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {
    private final String name;
    protected String usage = "";
    protected final List<String> aliases = new ArrayList<String>();

    protected Command(String name) { this.name = name; }

    public String getName() { return name; }
    public String getUsage() { return usage; }
    public List<String> getAliases() { return aliases; }
}
