/*
 * Defines two bounded integer timer settings, the minimum and maximum delay between intensity
 * updates. On each config load or reload it copies them into public static fields that
 * EventIntensityManager reads. It then seeds that manager's first update interval with a random
 * delay between the two values.
 */
package elrorix.tenebrisque;

import java.util.Random;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import elrorix.tenebrisque.events.EventIntensityManager;

@Mod.EventBusSubscriber(modid = "tenebrisque", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Forge rejects stored values outside the declared range, so minTimer stays at or above 0 and
     * maxTimer at or above 500.
     */
    private static final ForgeConfigSpec.IntValue MIN_TIMER = BUILDER
            .comment("Minimum amount of time per event fired")
            .defineInRange("minTimer", 500, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.IntValue MAX_TIMER = BUILDER
            .comment("Minimum amount of time per event fired")
            .defineInRange("maxTimer", 1000, 500, Integer.MAX_VALUE);

    /**
     * Built only after both values are defined, so the spec contains both entries.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These stay 0 until onLoad runs and are refreshed on every reload event.
     */
    public static int minTimer;
    public static int maxTimer;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        minTimer = MIN_TIMER.get();
        maxTimer = MAX_TIMER.get();

        Random random = new Random();
        int delayRange = Math.max(0, maxTimer - minTimer);  // Ensures non-negative range
        // For 500 and 1000, delayRange is 500 and nextInt(501) yields 0 to 500, giving a delay of
        // 500 to 1000 inclusive; if minTimer exceeds maxTimer, the delay is exactly minTimer.
        int delay = minTimer + random.nextInt(delayRange + 1);
        EventIntensityManager.setTicksPerUpdate(delay);
    }
}
