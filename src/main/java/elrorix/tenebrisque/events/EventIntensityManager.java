/*
 * Drives the mod's random scare events from the server tick. Only END-phase ticks are counted, and
 * when the count reaches ticksPerUpdate, the intensity level (0 to 10) takes a random step. One
 * online player is then picked to receive a random ModEvents action chosen by level band, and the
 * next interval is drawn from Config's timers. All state is static and shared. TestItem writes the
 * level, and Config seeds the first interval.
 */
package elrorix.tenebrisque.events;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elrorix.tenebrisque.Config;
import elrorix.tenebrisque.core.ModSounds;

/**
 * With no bus given, this subscribes to the game event bus, where server tick events are posted.
 */
@Mod.EventBusSubscriber
public class EventIntensityManager {
    /**
     * setEventLevel does not clamp, so outside writers can leave this beyond 0 to 10 until the
     * next update.
     */
    private static int eventLevel = 0;  // Intensity level
    private static int tickCounter = 0;  // Counts ticks
    private static final Random random = new Random();
    /**
     * Stays 0 until Config.onLoad runs; with 0, the check in onServerTick passes on every tick.
     */
    private static int ticksPerUpdate;  // Ticks between updates, set from the config timers
    private static final int MAX_LEVEL = 10;
    private static final int MIN_LEVEL = 0;


    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires at both START and END, so this filter keeps the count at one per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;  // Only run at the end of the tick

        tickCounter++;
        // Using >= lets a shortened interval fire on the next tick rather than never matching.
        if (tickCounter >= getTicksPerUpdate()) {
            tickCounter = 0;
            // The level changes before triggerEvents runs, so the chosen events reflect the new
            // level.
            updateEventLevel();
            triggerEvents(event.getServer());
        }
    }

    /**
     * Three bands: 0-2 tends upward, 8 and above tends downward, and 3-7 is mixed. For example,
     * level 2 with roll 30 gives 4, and level 9 with roll 85 gives 0. The final clamp only matters
     * for values set from outside; a level of 50 falls into the high band, drops to 49, then
     * clamps to 10.
     */
    private static void updateEventLevel() {
        int roll = random.nextInt(100); // Random value from 0-99

        if (getEventLevel() <= 2) {
            // **LOW INTENSITY** — More likely to increase
            if (roll < 50) { // 50% Increase by +2
                setEventLevel(getEventLevel() + 2);
            } else if (roll < 80) { // 30% Increase by +1
                setEventLevel(getEventLevel() + 1);
            } else if (roll < 95) { // 15% Decrease by -1
                setEventLevel(Math.max(MIN_LEVEL, getEventLevel() - 1));
            } else { // 5% Drop to 0
                setEventLevel(MIN_LEVEL);
            }
        } else if (getEventLevel() >= 8) {
            if (roll < 60) { // 60% Decrease by -1
                // The level is at least 8 here, so no floor is needed.
                setEventLevel(getEventLevel() - 1);
            } else if (roll < 80) { // 20% Decrease by -2
                setEventLevel(Math.max(MIN_LEVEL, getEventLevel() - 2));
            } else if (roll < 95) { // 15% Drop to 0
                setEventLevel(MIN_LEVEL);
            } else { // 5% Decrease by -1
                setEventLevel(Math.max(MIN_LEVEL, getEventLevel() - 1));
            }
        } else {
            if (roll < 25) { // 25% Increase by +1
                setEventLevel(getEventLevel() + 1);
            } else if (roll < 50) { // 25% Decrease by -1
                // The level is at least 3 here, so subtracting 1 cannot go negative; together with
                // the 70-89 branch, a drop of 1 occurs on 45% of rolls.
                setEventLevel(getEventLevel() - 1);
            } else if (roll < 70) { // 20% Increase by +2
                setEventLevel(getEventLevel() + 2);
            } else if (roll < 90) { // 20% Decrease by -1
                setEventLevel(Math.max(MIN_LEVEL, getEventLevel() - 1));
            } else { // 10% Drop to 0
                setEventLevel(MIN_LEVEL);
            }
        }

        // Ensure event level stays within bounds
        setEventLevel(Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, getEventLevel())));
    }

    private static void triggerEvents(MinecraftServer server) {
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        // Returning here skips redrawing the interval, so the previous ticksPerUpdate is kept.
        if (players.isEmpty()) return;

        ServerPlayer player = players.get(random.nextInt(players.size()));

        // These bands differ from updateEventLevel's: level 3 gets low events, 4-7 mid, 8 and
        // above high.
        if (getEventLevel() <= 3) {
            runLowValueEvents(player);
        } else if (getEventLevel() <= 7) {
            // The 0.5 gate times runCaveEvents' own chance gives cave events 25% in the mid band
            // and 40% in the high band. The mid or high events still roll independently
            // afterwards.
            if (isPlayerInCave(player) && random.nextFloat() < 0.5f) {
                runCaveEvents(player, 0.5f);
            }
            runMidValueEvents(player);
        } else {
            if (isPlayerInCave(player) && random.nextFloat() < 0.5f) {
                runCaveEvents(player, 0.8f);
            }
            runHighValueEvents(player);
        }

        // Keep the range non-negative even if minTimer exceeds maxTimer
        int delayRange = Math.max(0, Config.maxTimer - Config.minTimer);

        // Ensure the generated delay is always valid
        int delay = Config.minTimer + random.nextInt(delayRange + 1);

        // Config fields are read on each update, so changed timers apply from the next interval
        // on.
        setTicksPerUpdate(delay);  // Apply the new delay
    }

    /**
     * A 30% gate, then seven equally likely actions, gives each action about 4.3% per update.
     */
    private static void runLowValueEvents(ServerPlayer player) {
        if (random.nextFloat() < 0.3f) {
            int choice = random.nextInt(7);
            switch (choice) {
                case 0:
                    ModEvents.playSoundNearPlayer(player.m_284548_(), player, ModSounds.OUTSIDE_STEP1.get(), 1.0F, 1.0F);
                    break;
                case 1:
                    ModEvents.playKnockingSound(player.m_284548_(), player);
                    break;
                case 2:
                    ModEvents.tryPlaceSignNearPlayer(player.m_284548_(), player);
                    break;
                case 3:
                    ModEvents.tryPlaceTorchNearPlayer(player.m_284548_(), player);
                    break;
                case 4:
                    ModEvents.randomizeNearbyChests(player.m_284548_(), player, 10);
                    break;
                case 5:
                    ModEvents.spawnPassiveWatcher(player.m_284548_(), player);
                    break;
                case 6:
                    ModEvents.playSoundNearPlayer(player.m_284548_(), player, ModSounds.OUTSIDE_STEP2.get(), 1.0F, 1.0F);
                    break;
            }
        }
    }

    private static void runMidValueEvents(ServerPlayer player) {
        if (random.nextFloat() < 0.5f) {
            runEvents(player);
        }
    }

    /**
     * nextInt(4) yields 0-3. Values 0 and 3 both fall to default, so monster sounds play half the
     * time, while HEY and tunnel creation each get a quarter.
     */
    private static void runCaveEvents(ServerPlayer player, float chance) {
        if (random.nextFloat() < chance) {
            int choice = random.nextInt(4);
            switch (choice) {
                case 1:
                    ModEvents.playSoundNearPlayer(player.m_284548_(), player, ModSounds.HEY.get(), 1.0F, 1.0F);
                    break;
                case 2:
                    ModEvents.createTunnel(player.m_284548_(), player);
                    break;
                default:
                    ModEvents.playSoundNearPlayer(player.m_284548_(), player, ModSounds.MONSTER_SOUNDS.get(), 1.0F, 1.0F);
                    break;
            }
        }
    }

    private static void runEvents(ServerPlayer player) {
        // Each of the 15 choices has a 1/15 chance; 14 falls to default and toggles doors.
        int choice = random.nextInt(15);
        switch (choice) {
            case 0:
                ModEvents.playSoundNearPlayer(player.m_284548_(), player, ModSounds.OUTSIDE_STEP1.get(), 1.0F, 1.0F);
                break;
            case 1:
                ModEvents.playSoundNearPlayer(player.m_284548_(), player, ModSounds.OUTSIDE_STEP2.get(), 1.0F, 1.0F);
                break;
            case 2:
                ModEvents.tryPlaceTorchNearPlayer(player.m_284548_(), player);
                break;
            case 3:
                ModEvents.doHole(player.m_284548_(), player);
                break;
            case 4:
                ModEvents.tryPlaceSignNearPlayer(player.m_284548_(), player);
                break;
            case 5:
                ModEvents.breakNearbyTorches(player.m_284548_(), player);
                break;
            case 6:
                ModEvents.createDiagonalStairTunnel(player);
                break;
            case 7:
                ModEvents.randomizeNearbyChests(player.m_284548_(), player, 10);
                break;
            case 8:
                ModEvents.spawnRandomItemInFront(player);
                break;
            case 9:
                ModEvents.tryPlaceJukebox(player.m_284548_(), player);
                break;
            case 10:
                ModEvents.playSoundNearPlayer(player.m_284548_(), player, ModSounds.PSST.get(), 1.0F, 1.0F);
                break;
            case 11:
                ModEvents.playSoundNearPlayer(player.m_284548_(), player, ModSounds.HEY.get(), 1.0F, 1.0F);
                break;
            case 12:
                ModEvents.destroyRandomStoredBlock(player.m_284548_(), player);
                break;
            case 13:
                ModEvents.spawnCreepyArmorStand(player.m_284548_(), player);
                break;
            default:
                ModEvents.toggleNearbyDoors(player.m_284548_(), player);
                break;
        }
    }

    /**
     * With the 0.8 gate, each of the 15 actions in runEvents has about a 5.3% chance per update,
     * against about 3.3% in the mid band.
     */
    private static void runHighValueEvents(ServerPlayer player) {
        if (random.nextFloat() < 0.8f) {
            runEvents(player);
        }
    }

    public static int getEventLevel() {
        return eventLevel;
    }

    public static void setEventLevel(int eventLevel) {
        EventIntensityManager.eventLevel = eventLevel;
    }

    /**
     * True only when m_46861_ is false at the player's block position and the SKY light layer
     * value there is below 5; a value of 4 counts, 5 does not.
     */
    private static boolean isPlayerInCave(ServerPlayer player) {
        Level level = player.m_9236_();
        BlockPos pos = player.m_20183_();
        boolean noSky = !level.m_46861_(pos);
        int light = level.m_45517_(LightLayer.SKY, pos);
        return noSky && light < 5;
    }

    public static int getTicksPerUpdate() {
        return ticksPerUpdate;
    }

    /**
     * No validation is done; a value of 0 or below makes the tick check pass on every tick.
     */
    public static void setTicksPerUpdate(int ticksPerUpdate) {
        EventIntensityManager.ticksPerUpdate = ticksPerUpdate;
    }
}
