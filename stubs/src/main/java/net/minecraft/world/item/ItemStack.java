// Stand-in for the host, Minecraft: a stack of an item, with its NBT.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
}
