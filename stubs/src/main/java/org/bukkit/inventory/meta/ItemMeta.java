// Server stand-in (stubs/), not Minecraft: an item's display name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public boolean hasDisplayName() { return displayName != null; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelLimit) {
        // Stores the level whatever ignoreLevelLimit says and always returns true, where Bukkit
        // refuses a level outside the enchantment's range unless that flag is set.
        enchants.put(enchantment, level);
        return true;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.setLore(lore);
            copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        ItemMeta other = (ItemMeta) o;
        return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore) && enchants.equals(other.enchants);
    }

    @Override
    public int hashCode() { return Objects.hash(displayName, lore, enchants); }

    @Override
    public String toString() { return (displayName != null ? "\"" + displayName + "\"" : "") + (enchants.isEmpty() ? "" : " " + enchants); }
}
