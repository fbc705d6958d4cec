// Server stand-in (stubs/), not Minecraft: something that happened, handed to the listeners.
package org.bukkit.event;

public abstract class Event {
    /** Used by the events that are Cancellable. */
    protected boolean cancelled;
}
