// Stand-in for the host, Minecraft: a kind of block, with the block entity the host makes for it.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final BiFunction<BlockPos, BlockState, BlockEntity> entity;
    private final BlockState defaultState = new BlockState(this, Map.of());

    public Block(String name, BiFunction<BlockPos, BlockState, BlockEntity> entity) {
        this.name = name;
        this.entity = entity;
    }

    public Block(String name) { this(name, null); }

    public BlockState m_49966_() { return defaultState; }
    /**
     * Any block here may make a block entity, while in Minecraft only EntityBlock implementers do.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return entity == null ? null : entity.apply(pos, state); }

    @Override
    public String toString() { return name; }
}
