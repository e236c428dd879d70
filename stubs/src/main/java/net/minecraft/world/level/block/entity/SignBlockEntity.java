// Stand-in for the host, Minecraft: a sign's two sides of text.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText front = new SignText(), back = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public SignText m_277142_() { return front; }

    public boolean m_276956_(SignText text, boolean isFront) {
        if (isFront) front = text; else back = text;
        return true;
    }
}
