// Stand-in for the host, Minecraft: an item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super("item", level);
        this.stack = stack;
        m_7678_(x, y, z, 0, 0);
    }

    public void m_32060_() { pickupDelay = 10; }
}
