/*
 * Declares the mod's custom sound events through one deferred register under the "tenebrisque"
 * namespace. Each public field is a handle created by the private register helper. Callers such as
 * EventIntensityManager resolve a handle with get() when an event plays its sound.
 */
package elrorix.tenebrisque.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Static fields initialise in declaration order, so this must come before the register calls
     * below or they would run against a null register.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tenebrisque");

    /**
     * The name serves as both the registry key and the resource path; "monster/monster_sound1"
     * becomes tenebrisque:monster/monster_sound1. The supplier runs only when Forge performs
     * registration.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("tenebrisque", name)));
    }

    public static final RegistryObject<SoundEvent> MONSTER_SOUNDS = register("monster_sounds");
    public static final RegistryObject<SoundEvent> MONSTER_SOUND1 = register("monster/monster_sound1");
    public static final RegistryObject<SoundEvent> MONSTER_SOUND2 = register("monster/monster_sound2");
    public static final RegistryObject<SoundEvent> MONSTER_SOUND3 = register("monster/monster_sound3");
    public static final RegistryObject<SoundEvent> MONSTER_SOUND4 = register("monster/monster_sound4");
    public static final RegistryObject<SoundEvent> MONSTER_SOUND5 = register("monster/monster_sound5");
    public static final RegistryObject<SoundEvent> MONSTER_SOUND6 = register("monster/monster_sound6");
    public static final RegistryObject<SoundEvent> MONSTER_SOUND7 = register("monster/monster_sound7");
    public static final RegistryObject<SoundEvent> TESQ = register("tesq");
    public static final RegistryObject<SoundEvent> DOOR_KNOCKING = register("door_knocking");
    public static final RegistryObject<SoundEvent> HEY = register("hey");
    public static final RegistryObject<SoundEvent> OUTSIDE_STEP1 = register("outside_step1");
    public static final RegistryObject<SoundEvent> OUTSIDE_STEP2 = register("outside_step2");
    public static final RegistryObject<SoundEvent> PSST = register("psst");
    public static final RegistryObject<SoundEvent> ROCK_DROP1 = register("rock_drop1");
}
