/*
 * Declares the mod's two items as registry entries built on demand. When Forge constructs the mod,
 * it attaches them, the sound register and the config to the loading process.
 */
package elrorix.tenebrisque;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import elrorix.tenebrisque.common.TestItem;
import elrorix.tenebrisque.core.ModSounds;

/**
 * The class Forge constructs. It hooks the item and sound registers to the mod bus and registers
 * the common config.
 */
@Mod("tenebrisque")
public class Tenebrisque {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tenebrisque");

    public static final RegistryObject<Item> TEST_ITEM = ITEMS.register("test_item", () -> new TestItem(new Item.Properties()));
    /**
     * Comparator output 1 and a length of 2400 ticks, which is 120 seconds at 20 ticks a second.
     * The sound is passed as a supplier, so it is read when the disc needs it rather than while
     * this field is set.
     */
    public static final RegistryObject<Item> MUSIC_DISC_TESQ = ITEMS.register("music_disc_tesq",
            () -> new RecordItem(1, ModSounds.TESQ, new Item.Properties(), 2400));

    public Tenebrisque() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Until this register is on the mod bus, TEST_ITEM and MUSIC_DISC_TESQ stay empty.
        ITEMS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
