// Server stand-in (stubs/), not Minecraft: a player's 36 slots, armour and held slot.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet. */
    private final ItemStack[] armour = new ItemStack[4];
    private int held;

    public PlayerInventory() { super(InventoryType.PLAYER, 36, "container.inventory"); }

    public ItemStack[] getArmorContents() { return armour.clone(); }
    public void setBoots(ItemStack item) { wear(0, item); }
    public void setLeggings(ItemStack item) { wear(1, item); }
    public void setChestplate(ItemStack item) { wear(2, item); }
    public void setHelmet(ItemStack item) { wear(3, item); }
    public int getHeldItemSlot() { return held; }
    public void setHeldItemSlot(int slot) { held = slot; }
    public void setItemInHand(ItemStack item) { setItem(held, item); }

    /** The held stack itself, or an AIR stack when the hand is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(held);
        return item != null ? item : new ItemStack(Material.AIR);
    }

    private void wear(int slot, ItemStack item) {
        armour[slot] = item == null || item.getType() == Material.AIR ? null : item;
    }
}
