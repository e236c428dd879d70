/*
 * An item whose overridden m_7203_ handles a ServerPlayer using the main hand. It spawns a passive
 * watcher beside that player, raises the global intensity level by one and sends a Component
 * holding the new level.
 */
package elrorix.tenebrisque.common;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import elrorix.tenebrisque.events.EventIntensityManager;
import elrorix.tenebrisque.events.ModEvents;

public class TestItem extends Item {

    public TestItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Non-server Player instances and off-hand calls skip the effects, so one call changes the
        // level at most once.
        if (player instanceof ServerPlayer serverPlayer && hand == InteractionHand.MAIN_HAND) {
            ModEvents.spawnPassiveWatcher(serverPlayer.m_284548_(), serverPlayer);
            // setEventLevel does no clamping, so repeated use can push the level past 10 until the
            // next updateEventLevel clamps it.
            EventIntensityManager.setEventLevel(EventIntensityManager.getEventLevel() + 1);
            serverPlayer.f_8924_.m_6846_().m_240416_(Component.m_237113_("Intensity: " + EventIntensityManager.getEventLevel()), false);

        }
        // Both branches return the same held-stack holder.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
