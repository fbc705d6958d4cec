// Server stand-in (stubs/), not Minecraft: kinds of inventory and their sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), CRAFTING(5), HOPPER(5), PLAYER(36);

    private final int size;

    InventoryType(int size) { this.size = size; }

    public int getDefaultSize() { return size; }
}
