// Stand-in for the host, Minecraft: a chest lid; f_155371_, its openness, is public as the mod's access transformer makes it.
package net.minecraft.world.level.block.entity;

public class ChestLidController {
    public float f_155371_;
}
