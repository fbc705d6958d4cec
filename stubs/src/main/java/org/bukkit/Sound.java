// Server stand-in (stubs/), not Minecraft: the sounds the plug-in plays (kept by the player, not heard).
package org.bukkit;

public enum Sound { ANVIL_USE, ARROW_HIT, CHEST_OPEN, CHICKEN_EGG_POP, LEVEL_UP, ORB_PICKUP, WITHER_HURT }
