// Stand-in for the host, Minecraft: the crafting_table block.
package net.minecraft.world.level.block;

public class CraftingTableBlock extends Block {
    public CraftingTableBlock() { super("crafting_table"); }
}
