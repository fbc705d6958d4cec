// Server stand-in (stubs/), not Minecraft: a click in an open view; getInventory() is the view's top inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final Inventory top;
    private final HumanEntity who;
    private final int slot;
    private final ItemStack current;

    public InventoryClickEvent(Inventory top, HumanEntity who, int slot, ItemStack current) {
        this.top = top;
        this.who = who;
        this.slot = slot;
        this.current = current;
    }

    public Inventory getInventory() { return top; }
    public HumanEntity getWhoClicked() { return who; }
    public int getRawSlot() { return slot; }
    /**
     * Returns the stack passed in; Bukkit reads it from the clicked slot of the view.
     */
    public ItemStack getCurrentItem() { return current; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
