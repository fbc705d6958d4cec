// Server stand-in (stubs/), not Minecraft: slots of item stacks that count, add and remove as Bukkit does (stacks of 64).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getName() { return title; }
    public String getTitle() { return title; }
    public InventoryType getType() { return type; }
    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public ItemStack[] getContents() { return items.clone(); }
    public void clear() { Arrays.fill(items, null); }

    public void setItem(int slot, ItemStack item) {
        // Stores the caller's own stack object, so later changes to that object show in this slot;
        // Bukkit stores a copy.
        items[slot] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int n = 0; n < stacks.length; n++) {
            int amount = stacks[n].getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] != null && items[i].isSimilar(stacks[n])) {
                    // Caps every slot at 64 for every material, where Bukkit uses the material's
                    // own maximum (1 for tools, 16 for ender pearls) as well as the inventory's
                    // limit.
                    int put = Math.min(amount, 64 - items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() + put);
                    amount -= put;
                }
            }
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] == null) {
                    items[i] = stacks[n].clone();
                    items[i].setAmount(Math.min(amount, 64));
                    amount -= items[i].getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = stacks[n].clone();
                rest.setAmount(amount);
                left.put(n, rest);
            }
        }
        return left;
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int n = 0; n < stacks.length; n++) {
            int amount = stacks[n].getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] != null && items[i].isSimilar(stacks[n])) {
                    int take = Math.min(amount, items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() - take);
                    amount -= take;
                    if (items[i].getAmount() == 0) {
                        items[i] = null;
                    }
                }
            }
            if (amount > 0) {
                ItemStack rest = stacks[n].clone();
                rest.setAmount(amount);
                left.put(n, rest);
            }
        }
        return left;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (ItemStack stack : items) {
            if (stack != null && stack.isSimilar(item)) {
                found += stack.getAmount();
            }
        }
        return found >= amount;
    }
}
