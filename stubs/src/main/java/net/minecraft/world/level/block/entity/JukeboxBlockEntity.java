// Stand-in for the host, Minecraft: a jukebox, which plays the disc put in it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
    private ItemStack disc;

    public JukeboxBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public void m_6836_(int slot, ItemStack stack) {
        // Keeps any stack, disc or not, while Minecraft's jukebox takes only music discs.
        disc = stack;
        if (stack.m_41720_() instanceof RecordItem record) {
            f_58857_.m_5594_(null, f_58858_, record.getSound(), SoundSource.RECORDS, 1, 1);
        }
    }

    public ItemStack m_8020_(int slot) { return disc; }
}
