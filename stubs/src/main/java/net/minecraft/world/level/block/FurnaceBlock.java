// Stand-in for the host, Minecraft: the furnace block.
package net.minecraft.world.level.block;

public class FurnaceBlock extends Block {
    public FurnaceBlock() { super("furnace"); }
}
