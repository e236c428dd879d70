// Stand-in for the host, Minecraft: a chest's data; f_155325_ is public as the mod's access transformer makes it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity {
    public final ChestLidController f_155325_ = new ChestLidController();

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
}
