// Server stand-in (stubs/), not Minecraft: a shaped crafting recipe: rows of keys and what each key stands for.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
    private final ItemStack result;
    private String[] rows = new String[0];
    private final Map<Character, ItemStack> ingredients = new HashMap<Character, ItemStack>();

    public ShapedRecipe(ItemStack result) { this.result = result.clone(); }

    public ShapedRecipe shape(String... rows) {
        this.rows = rows.clone();
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) { return setIngredient(key, ingredient, 0); }

    public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
        // Accepts any key, even one that is not in the shape, where Bukkit throws
        // IllegalArgumentException.
        ingredients.put(key, new ItemStack(ingredient, 1, (short) data));
        return this;
    }

    public ItemStack getResult() { return result.clone(); }
    public String[] getShape() { return rows.clone(); }
    public Map<Character, ItemStack> getIngredientMap() { return new HashMap<Character, ItemStack>(ingredients); }
}
