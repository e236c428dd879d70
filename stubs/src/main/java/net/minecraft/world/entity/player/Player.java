// Stand-in for the host, Minecraft: a player.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final String name;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public Player(Level level, String name) {
        super("player", level);
        this.name = name;
    }

    /**
     * A hand that was never set gives null here, while Minecraft gives an empty stack.
     */
    public ItemStack m_21120_(InteractionHand hand) { return hands.get(hand); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public Component m_7755_() { return Component.m_237113_(name); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        m_9236_().m_5594_(null, m_20183_(), sound, SoundSource.BLOCKS, volume, pitch);
    }
}
