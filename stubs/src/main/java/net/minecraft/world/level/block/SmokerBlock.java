// Stand-in for the host, Minecraft: the smoker block.
package net.minecraft.world.level.block;

public class SmokerBlock extends Block {
    public SmokerBlock() { super("smoker"); }
}
