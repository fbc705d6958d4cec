// Server stand-in (stubs/), not Minecraft: a crafting recipe.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
