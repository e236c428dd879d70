// Stand-in for the host, Minecraft: the bed block.
package net.minecraft.world.level.block;

public class BedBlock extends Block {
    public BedBlock() { super("bed"); }
}
