// Stand-in for the host, Forge: posted on the Forge bus when a player right-clicks a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent {
    /**
     * Not cancelable here, and carries no hand, face or hit vector, unlike Forge's.
     */
    public static class RightClickBlock extends Event {
        private final Player player;
        private final BlockPos pos;
        private InteractionResult result = InteractionResult.PASS;

        public RightClickBlock(Player player, BlockPos pos) {
            this.player = player;
            this.pos = pos;
        }

        public BlockPos getPos() { return pos; }
        public Level getLevel() { return player.m_9236_(); }
        public Player getEntity() { return player; }
        public void setCancellationResult(InteractionResult result) { this.result = result; }
    }
}
