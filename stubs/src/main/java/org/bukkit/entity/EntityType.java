// Server stand-in (stubs/), not Minecraft: kinds of entity.
package org.bukkit.entity;

public enum EntityType { ARROW, CREEPER, DROPPED_ITEM, PLAYER, PRIMED_TNT, SKELETON, ZOMBIE }
