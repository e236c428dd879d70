// Stand-in for the host, Minecraft: the blast_furnace block.
package net.minecraft.world.level.block;

public class BlastFurnaceBlock extends Block {
    public BlastFurnaceBlock() { super("blast_furnace"); }
}
