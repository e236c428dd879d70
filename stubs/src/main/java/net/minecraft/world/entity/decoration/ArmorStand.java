// Stand-in for the host, Minecraft: an armor stand.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ArmorStand extends Entity {
    public ArmorStand(Level level, double x, double y, double z) {
        super("armor_stand", level);
        m_7678_(x, y, z, 0, 0);
    }
}
