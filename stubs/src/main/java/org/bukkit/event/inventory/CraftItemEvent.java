// Server stand-in (stubs/), not Minecraft: a player takes the result of a recipe.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent extends InventoryClickEvent {
    private final Recipe recipe;

    public CraftItemEvent(Recipe recipe, Inventory grid, HumanEntity who) {
        super(grid, who, 0, recipe.getResult());
        this.recipe = recipe;
    }

    public Recipe getRecipe() { return recipe; }
}
