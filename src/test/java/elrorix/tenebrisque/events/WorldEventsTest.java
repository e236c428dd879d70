/*
 * Calls ModEvents' world events one at a time on HostTest's fresh level. Each test checks where
 * the event acts and what it leaves: changed blocks, added entities, and the sounds and game
 * events the level records. Random events are repeated so the bounds hold for many outcomes.
 * Events that dig later get 1.5 seconds and a tick before the check.
 */
package elrorix.tenebrisque.events;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.gameevent.GameEvent;
import org.junit.jupiter.api.Test;

import elrorix.tenebrisque.Tenebrisque;
import elrorix.tenebrisque.core.ModSounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldEventsTest extends HostTest {
    @Test
    void soundsPlayWithin20AcrossAnd10UpOrDown() {
        for (int i = 0; i < 200; i++) {
            ModEvents.playSoundNearPlayer(level, player, ModSounds.HEY.get(), 1, 1);
        }
        // The player is at the origin block, so every sound must lie within 20 in x and z and
        // within 10 in y.
        level.sounds.forEach(sound -> assertTrue(Math.abs(sound.pos().m_123341_()) <= 20 && Math.abs(sound.pos().m_123342_()) <= 10
                && Math.abs(sound.pos().m_123343_()) <= 20, sound.toString()));
    }

    @Test
    void knockingSoundsAtEachDoorBlockWithin15ElsePsst() {
        ModEvents.playKnockingSound(level, player);
        // With no door near, the one sound is the psst.
        assertEquals(List.of(ModSounds.PSST.get()), level.sounds.stream().map(Level.Sound::sound).toList());

        level.sounds.clear();
        // Each door half counts on its own. (0, 0, -15) is just inside 15 and (16, 0, 0) just
        // outside, so three knocks are expected.
        List<BlockPos> doors = List.of(new BlockPos(3, 0, 0), new BlockPos(3, 1, 0), new BlockPos(0, 0, -15));
        doors.forEach(pos -> level.m_46597_(pos, Blocks.f_50154_.m_49966_()));
        level.m_46597_(new BlockPos(16, 0, 0), Blocks.f_50154_.m_49966_());
        ModEvents.playKnockingSound(level, player);
        assertEquals(doors.stream().map(pos -> new Level.Sound(pos, ModSounds.DOOR_KNOCKING.get())).collect(Collectors.toSet()), Set.copyOf(level.sounds));
    }

    @Test
    void tunnelsStart20BlocksOutAlongEitherAxis() throws Exception {
        fill(-25, 0, 0, 25, 1, 0, Blocks.f_50069_);
        fill(0, 0, -25, 0, 1, 25, Blocks.f_50069_);
        for (int i = 0; i < 8; i++) {
            ModEvents.createTunnel(level, player);
        }
        // The tunnels are dug after a delay, and the sleep plus one tick lets that work reach the
        // level.
        Thread.sleep(1500);
        server.tickServer();
        Set<BlockPos> broken = new HashSet<>();
        BlockPos.m_121990_(new BlockPos(-25, 0, -25), new BlockPos(25, 1, 25)).forEach(pos -> {
            if (level.m_46859_(pos) && (pos.m_123341_() == 0 || pos.m_123343_() == 0)) broken.add(pos);
        });
        assertFalse(broken.isEmpty());
        // Every broken block lies 20 out along an axis, for example (0, 1, -20) or (20, 0, 0).
        broken.forEach(pos -> assertEquals(20, Math.abs(pos.m_123341_()) + Math.abs(pos.m_123343_()), pos.toString()));
    }

    @Test
    void stairTunnelDigsA3HighColumnASecondClimbingTowardThePlayer() throws Exception {
        fill(0, -25, 1, 0, 5, 25, Blocks.f_50069_);
        ModEvents.createDiagonalStairTunnel(player);
        Thread.sleep(1500);
        // The dig reaches the level only when the server ticks.
        assertFalse(level.m_46859_(new BlockPos(0, -20, 20)), "dug off the server thread");
        server.tickServer();
        // Step s is air from y s-20 to s-18 at z 20-s. Step 0 is at z 20 and step 1 at z 19, while
        // step 2 at z 18 stays stone.
        for (int step = 0; step < 3; step++) {
            for (int y = 0; y < 3; y++) {
                assertEquals(step < 2, level.m_46859_(new BlockPos(0, step - 20 + y, 20 - step)), "step " + step);
            }
        }
    }

    @Test
    void anItemDropsTwoBlocksAheadWithASound() {
        ModEvents.spawnRandomItemInFront(player);
        ItemEntity item = assertInstanceOf(ItemEntity.class, level.entities.get(0));
        // Yaw 0 looks toward +z, so two blocks ahead of (0.5, 0, 0.5) is block (0, 0, 2).
        assertEquals(new BlockPos(0, 0, 2), item.m_20183_());
        assertEquals(List.of(new Level.Sound(new BlockPos(0, 0, 2), SoundEvents.f_12016_)), level.sounds);
    }

    @Test
    void doorsWithin5Toggle() {
        // The doors at 3 and 5 are in range and the one at 6 is not, so it stays closed.
        BlockPos open = new BlockPos(3, 0, 0), closed = new BlockPos(0, 0, -5), far = new BlockPos(6, 0, 0);
        level.m_46597_(open, Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52727_, true));
        level.m_46597_(closed, Blocks.f_50154_.m_49966_());
        level.m_46597_(far, Blocks.f_50154_.m_49966_());
        ModEvents.toggleNearbyDoors(level, player);
        assertFalse(DoorBlock.m_52815_(level.m_8055_(open)));
        assertTrue(DoorBlock.m_52815_(level.m_8055_(closed)));
        assertFalse(DoorBlock.m_52815_(level.m_8055_(far)));
        assertEquals(Set.of(GameEvent.f_157796_, GameEvent.f_157793_), Set.copyOf(level.gameEvents));
    }

    @Test
    void torchesWithin5Break() {
        level.m_46597_(new BlockPos(5, 0, 0), Blocks.f_50081_.m_49966_());
        level.m_46597_(new BlockPos(0, 1, -5), Blocks.f_50082_.m_49966_());
        level.m_46597_(new BlockPos(6, 0, 0), Blocks.f_50081_.m_49966_());
        ModEvents.breakNearbyTorches(level, player);
        // Both torch blocks at distance 5 break, and only the torch at 6 is left.
        assertEquals(List.of(new BlockPos(6, 0, 0)), find(Blocks.f_50081_));
        assertTrue(find(Blocks.f_50082_).isEmpty());
    }

    @Test
    void watcherIsAFrozenMobOnTheGroundFacingThePlayerAndTurnsOnLevelTicks() {
        // A stone pillar lifts the player to y 3, so the watcher must still land at y 0.
        fill(0, 0, 0, 0, 2, 0, Blocks.f_50069_);
        player.m_7678_(0.5, 3, 0.5, 0, 0);
        ModEvents.spawnPassiveWatcher(level, player);
        Mob watcher = assertInstanceOf(Mob.class, level.entities.get(0));
        assertTrue(watcher.m_21525_() && watcher.m_20147_());
        assertEquals(0, watcher.m_20186_());
        assertFacing(watcher, player, 4.2, 20.8);

        // The player moves 3 across and 4 back, a 3-4-5 triangle, so after one tick the watcher
        // must face him at exactly 5.
        player.m_7678_(watcher.m_20185_() + 3, 0, watcher.m_20189_() - 4, 0, 0);
        server.tickServer();
        assertFacing(watcher, player, 5, 5);
    }

    @Test
    void holeIsAirFromBottomToTopOneToThreeWide() {
        // Stone at y -64 and 319 as well as the ground at -1 shows whether the hole runs through
        // all three layers.
        fill(-25, -64, -25, 25, -64, 25, Blocks.f_50069_);
        fill(-25, 319, -25, 25, 319, 25, Blocks.f_50069_);
        ModEvents.doHole(level, player);
        Set<BlockPos> hole = new HashSet<>();
        for (int y : new int[] {-64, -1, 319}) {
            BlockPos.m_121990_(new BlockPos(-25, y, -25), new BlockPos(25, y, 25)).forEach(pos -> {
                if (level.m_46859_(pos)) hole.add(new BlockPos(pos.m_123341_(), 0, pos.m_123343_()));
            });
            // Columns from all layers merge with y set to 0, so they must make one square of side
            // 1 to 3. Four columns give side 2, while five give side 2 but 4 ≠ 5 and fail.
            int side = (int) Math.sqrt(hole.size());
            assertTrue(side >= 1 && side <= 3 && side * side == hole.size(), hole.toString());
        }
    }

    @Test
    void jukeboxHoldsTheTesqDiscOnSolidGroundWithin15() {
        for (int i = 0; i < 30; i++) {
            ModEvents.tryPlaceJukebox(level, player);
        }
        List<BlockPos> jukeboxes = find(Blocks.f_50131_);
        assertFalse(jukeboxes.isEmpty());
        // Each jukebox placed plays the tesq sound exactly once.
        assertEquals(jukeboxes.size(), level.sounds.stream().filter(sound -> sound.sound() == ModSounds.TESQ.get()).count());
        for (BlockPos pos : jukeboxes) {
            assertTrue(Math.abs(pos.m_123341_()) <= 15 && Math.abs(pos.m_123343_()) <= 15 && level.m_8055_(pos.m_7495_()).m_280296_());
            JukeboxBlockEntity jukebox = (JukeboxBlockEntity) level.m_7702_(pos);
            assertEquals(Tenebrisque.MUSIC_DISC_TESQ.get(), jukebox.m_8020_(0).m_41720_());
        }
    }

    @Test
    void signsWithin5ShowAPhraseOrHelloAndTheName() {
        for (int i = 0; i < 40; i++) {
            ModEvents.tryPlaceSignNearPlayer(level, player);
        }
        List<BlockPos> signs = find(Blocks.f_50095_);
        assertFalse(signs.isEmpty());
        for (BlockPos pos : signs) {
            assertTrue(Math.abs(pos.m_123341_()) <= 5 && Math.abs(pos.m_123343_()) <= 5);
            SignText text = ((SignBlockEntity) level.m_7702_(pos)).m_277142_();
            // The second sign line is never empty. When it reads hello, the third holds the name
            // Steve.
            assertNotEquals("", text.lines()[1].m_6111_());
            if (text.lines()[1].m_6111_().equals("hello")) assertEquals(Component.m_237113_("Steve"), text.lines()[2]);
        }
    }

    @Test
    void torchesArePlacedOnlyWhereBlockAndSkyLightAreAtMost7() {
        for (int i = 0; i < 30; i++) {
            ModEvents.tryPlaceTorchNearPlayer(level, player);
        }
        // On open ground under the sky, no torch is ever placed.
        assertTrue(find(Blocks.f_50081_).isEmpty());

        // A roof at y 2 cuts the sky, and the torch at the origin lights its surroundings. Its
        // light 14 drops one per block, so it has fallen to 7 at Manhattan distance 7.
        fill(-8, 2, -8, 8, 2, 8, Blocks.f_50069_);
        level.m_46597_(new BlockPos(0, 0, 0), Blocks.f_50081_.m_49966_());
        for (int i = 0; i < 150; i++) {
            ModEvents.tryPlaceTorchNearPlayer(level, player);
        }
        List<BlockPos> torches = find(Blocks.f_50081_);
        assertTrue(torches.remove(new BlockPos(0, 0, 0)) && !torches.isEmpty());
        torches.forEach(pos -> assertTrue(pos.m_123333_(new BlockPos(0, 0, 0)) >= 7, pos.toString()));
    }

    @Test
    void chestLidsWithin10AreSetWithOneSoundEach() {
        List<BlockPos> chests = List.of(new BlockPos(3, 0, 0), new BlockPos(0, 0, -10), new BlockPos(11, 0, 0));
        chests.forEach(pos -> level.m_46597_(pos, Blocks.f_50087_.m_49966_()));
        // With a radius of 10, the chests at 3 and 10 each get a lid value and a sound, while the
        // one at 11 keeps 0.
        ModEvents.randomizeNearbyChests(level, player, 10);
        assertEquals(2, level.sounds.size());
        assertNotEquals(0, lid(chests.get(0)));
        assertNotEquals(0, lid(chests.get(1)));
        assertEquals(0, lid(chests.get(2)));
    }

    @Test
    void armorStandStandsOnTheGround5To20AwayFacingThePlayer() {
        ModEvents.spawnCreepyArmorStand(level, player);
        ArmorStand stand = assertInstanceOf(ArmorStand.class, level.entities.get(0));
        assertEquals(0, stand.m_20186_());
        assertFacing(stand, player, 3.5, 21.5);
    }

    private float lid(BlockPos pos) {
        return ((ChestBlockEntity) level.m_7702_(pos)).f_155325_.f_155371_;
    }
}
