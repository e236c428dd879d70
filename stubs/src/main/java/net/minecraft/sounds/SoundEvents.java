// Stand-in for the host, Minecraft: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12016_ = of("f_12016_"), f_11708_ = of("f_11708_"), f_12632_ = of("f_12632_"),
            f_11749_ = of("f_11749_"), f_11674_ = of("f_11674_"), f_12599_ = of("f_12599_");
    private static final SoundEvent AMBIENT_CAVE = of("f_11689_");
    public static final Supplier<SoundEvent> f_11689_ = () -> AMBIENT_CAVE;

    /**
     * Locations use the field names, not the ids Minecraft registers.
     */
    private static SoundEvent of(String name) {
        return SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
