/*
 * Checks what loading the mod leaves: the registered sounds and items, and the common config as
 * read from and written back to the toml under target/config.
 */
package elrorix.tenebrisque.events;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.RecordItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import elrorix.tenebrisque.Config;
import elrorix.tenebrisque.common.TestItem;
import elrorix.tenebrisque.core.ModSounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoadingTest extends HostTest {
    @Test
    void loadingRegistersTheSoundsAndItemsAndReadsTheConfig() {
        List<String> sounds = new ArrayList<>(List.of("monster_sounds", "tesq", "door_knocking", "hey", "outside_step1", "outside_step2", "psst", "rock_drop1"));
        // Adds monster/monster_sound1 to monster_sound7, making 15 names with the eight above.
        for (int i = 1; i <= 7; i++) sounds.add("monster/monster_sound" + i);
        sounds.forEach(name -> assertEquals(id(name), ForgeRegistries.SOUND_EVENTS.getValue(id(name)).location()));
        assertInstanceOf(TestItem.class, ForgeRegistries.ITEMS.getValue(id("test_item")));
        RecordItem disc = assertInstanceOf(RecordItem.class, ForgeRegistries.ITEMS.getValue(id("music_disc_tesq")));
        assertEquals(ModSounds.TESQ.get(), disc.getSound());
        assertTrue(Config.maxTimer >= 500);
    }

    @Test
    void timersComeFromTheTomlWithinTheirRanges() throws Exception {
        // Over 20 updates every drawn delay must lie from 600 to 620.
        config("minTimer = 600\nmaxTimer = 620\n");
        for (int i = 0; i < 20; i++) {
            int delay = EventIntensityManager.getTicksPerUpdate();
            assertTrue(delay >= 600 && delay <= 620, "delay " + delay);
            update(5);
        }

        // When minTimer exceeds maxTimer, the delay is minTimer, 900, both right after loading and
        // after an update.
        config("minTimer = 900\nmaxTimer = 600\n");
        assertEquals(900, EventIntensityManager.getTicksPerUpdate());
        update(5);
        assertEquals(900, EventIntensityManager.getTicksPerUpdate());

        // A maxTimer of 100 is replaced by 1000, both in memory and in the file.
        config("minTimer = 500\nmaxTimer = 100\n");
        assertEquals(1000, Config.maxTimer);
        assertTrue(Files.readString(CONFIG).contains("maxTimer = 1000"));

        // With the file gone, loading writes a fresh one holding the comment and minTimer 500.
        Files.delete(CONFIG);
        ModLoader.loadConfigs();
        assertTrue(Files.readString(CONFIG).contains("#Minimum amount of time per event fired\nminTimer = 500"));
    }
}
