// Server stand-in (stubs/), not Minecraft: a skull's owner beside its meta.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class SkullMeta extends ItemMeta {
    private String owner;

    public String getOwner() { return owner; }

    /**
     * Accepts any name, where Bukkit returns false for a name longer than 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public SkullMeta clone() { return (SkullMeta) super.clone(); }

    @Override
    public boolean equals(Object o) { return super.equals(o) && Objects.equals(owner, ((SkullMeta) o).owner); }

    @Override
    public int hashCode() { return Objects.hash(super.hashCode(), owner); }
}
