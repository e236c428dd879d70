/*
 * Runs the intensity cycle through server ticks and checks its timing, its level changes, the test
 * item and the roofed cave events. HostTest's update sets a level and a delay of 1, then ticks
 * once, so each call runs one update from a chosen level.
 */
package elrorix.tenebrisque.events;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import elrorix.tenebrisque.core.ModSounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IntensityTest extends HostTest {
    @Test
    void endTicksMoveTheLevelByTheBandRulesAndRunEvents() throws Exception {
        // Equal bounds make every newly drawn delay exactly 700, so a fresh draw is easy to spot.
        config("minTimer = 700\nmaxTimer = 700\n");
        update(0);
        EventIntensityManager.setTicksPerUpdate(2);
        // START events alone must not count down. After them, one full tick still shows the delay
        // of 2, and the second tick runs the update and draws 700.
        for (int i = 0; i < 3; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        }
        server.tickServer();
        assertEquals(2, EventIntensityManager.getTicksPerUpdate());
        server.tickServer();
        assertEquals(700, EventIntensityManager.getTicksPerUpdate());

        for (int i = 0; i < 400; i++) {
            // A door beside the player: the door event is one of the shared pool's choices.
            fill(2, 0, 2, 2, 1, 2, Blocks.f_50154_);
            // Start levels cycle 0 to 10. The result stays in 0 to 10, must fall from 8 or more,
            // and may rise at most 2 from 2 or less. For example, from 9 any of 0 to 8 passes, and
            // from 1 any of 0 to 3.
            int before = i % 11;
            update(before);
            int after = EventIntensityManager.getEventLevel();
            assertTrue(after >= 0 && after <= 10 && (before < 8 || after < before) && (before > 2 || after <= before + 2),
                    before + " became " + after);
        }
        assertFalse(level.sounds.isEmpty() && level.entities.isEmpty());
        assertFalse(level.gameEvents.isEmpty());

        // With no players the update draws no new delay, so the 1 set by update remains instead of
        // 700.
        server.m_6846_().m_11314_().clear();
        update(5);
        assertEquals(1, EventIntensityManager.getTicksPerUpdate());
    }

    @Test
    void testItemInTheMainHandSpawnsAWatcherAndRaisesTheLevel() {
        Item item = ForgeRegistries.ITEMS.getValue(id("test_item"));
        EventIntensityManager.setEventLevel(10);
        // An off-hand use must add no level, entity or chat message.
        item.m_7203_(level, player, InteractionHand.OFF_HAND);
        assertEquals(10, EventIntensityManager.getEventLevel());
        assertTrue(level.entities.isEmpty() && server.m_6846_().messages.isEmpty());

        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // 10 rises to 11, so this raise is not held to the 0 to 10 of the cycle test.
        assertEquals(11, EventIntensityManager.getEventLevel());
        assertInstanceOf(Mob.class, level.entities.get(0));
        assertEquals(1, level.entities.size());
        assertEquals(Component.m_237113_("Intensity: 11"), server.m_6846_().messages.get(0));
    }

    @Test
    void caveEventsRunUnderARoofAtMidAndHighIntensity() {
        // With air above the player neither level gives a monster sound, while stone gives some at
        // each.
        assertEquals(0, monsterSoundsAfterUpdates(5, Blocks.f_50016_) + monsterSoundsAfterUpdates(9, Blocks.f_50016_));
        assertTrue(monsterSoundsAfterUpdates(5, Blocks.f_50069_) > 0);
        assertTrue(monsterSoundsAfterUpdates(9, Blocks.f_50069_) > 0);
    }

    /** Counts the monster sounds of 100 updates from that level, with that block 3 above the player. */
    private long monsterSoundsAfterUpdates(int eventLevel, Block roof) {
        level.sounds.clear();
        for (int i = 0; i < 100; i++) {
            level.m_46597_(new BlockPos(0, 3, 0), roof.m_49966_());
            update(eventLevel);
        }
        return level.sounds.stream().filter(sound -> sound.sound() == ModSounds.MONSTER_SOUNDS.get()).count();
    }
}
