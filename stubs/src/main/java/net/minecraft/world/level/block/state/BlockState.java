// Stand-in for the host, Minecraft: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlockState {
    private final Block block;
    private final Map<BooleanProperty, Boolean> values;

    public BlockState(Block block, Map<BooleanProperty, Boolean> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_60713_(Block other) { return block == other; }
    /**
     * An absent property reads as false here, while Minecraft throws.
     */
    public boolean m_61143_(BooleanProperty property) { return values.getOrDefault(property, false); }
    public BlockState m_61122_(BooleanProperty property) { return m_61124_(property, !m_61143_(property)); }

    public boolean m_280296_() {
        return !m_60795_() && !(block instanceof DoorBlock) && !List.of(Blocks.f_50081_, Blocks.f_50082_, Blocks.f_50095_).contains(block);
    }

    /**
     * Each call makes a new object, while Minecraft reuses one shared instance per set of values.
     */
    public BlockState m_61124_(BooleanProperty property, boolean value) {
        Map<BooleanProperty, Boolean> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    @Override
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
