// Server stand-in (stubs/), not Minecraft: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
