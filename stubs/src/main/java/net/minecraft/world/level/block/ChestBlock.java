// Stand-in for the host, Minecraft: the chest block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ChestBlock extends Block {
    public ChestBlock() { super("chest", ChestBlockEntity::new); }
}
