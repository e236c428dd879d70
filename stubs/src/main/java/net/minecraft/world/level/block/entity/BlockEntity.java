// Stand-in for the host, Minecraft: the data the host keeps beside a chest, jukebox or sign.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public Level f_58857_;
    protected final BlockPos f_58858_;
    private final BlockState state;

    public BlockEntity(BlockPos pos, BlockState state) {
        f_58858_ = pos;
        this.state = state;
    }

    public void m_6596_() {}
    public BlockState m_58900_() { return state; }
}
