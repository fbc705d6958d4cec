// Server stand-in (stubs/), not Minecraft: something a player did.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
    protected final Player player;

    protected PlayerEvent(Player who) { player = who; }

    public Player getPlayer() { return player; }
}
