// Stand-in for the host, Minecraft: the barrel block.
package net.minecraft.world.level.block;

public class BarrelBlock extends Block {
    public BarrelBlock() { super("barrel"); }
}
