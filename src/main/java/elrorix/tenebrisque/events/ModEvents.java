/*
 * Runs timed world effects around one player and two Forge event handlers. Most public methods
 * take a level and a player, choose positions with RANDOM or the level's random source, and change
 * blocks, play sounds or spawn entities around that player. onBedClick fills trackedContainers,
 * and destroyRandomStoredBlock reads and trims it. spawnPassiveWatcher adds to turningMobs, and
 * worldTickEvent turns those entries toward a player on each tick. Delayed steps run on
 * java.util.Timer threads, which pass the world work to the server executor from m_7654_().
 */
package elrorix.tenebrisque.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.BlastFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.SmokerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import elrorix.tenebrisque.Tenebrisque;
import elrorix.tenebrisque.core.ModSounds;

@Mod.EventBusSubscriber(modid = "tenebrisque", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    /**
     * Used for choices with fixed bounds: directions, offsets, hole size, the bed roll and sign
     * symbols.
     */
    private static final Random RANDOM = new Random();
    /**
     * Holds bare positions with no level attached. onBedClick adds each position at most once, and
     * only destroyRandomStoredBlock removes entries.
     */
    private static final List<BlockPos> trackedContainers = new ArrayList<>();
    /**
     * spawnPassiveWatcher adds to this list, worldTickEvent iterates it, and each watcher's timer
     * task removes its entry by object identity.
     */
    private static final List<Entity> turningMobs = new ArrayList<>();

    /**
     * Chooses one of four axis directions from the yaw, then clears a 20-step staircase that
     * starts 20 blocks out and 20 down and climbs toward the player.
     */
    public static void createDiagonalStairTunnel(ServerPlayer player) {
        if (player.m_9236_() instanceof ServerLevel level) {

            double yaw = player.m_146908_();
            int dx = 0;
            int dz = 0;

            // Yaw bands: [-45,45) gives +z, [45,135) gives -x and [-135,-45) gives +x. Any other
            // value, such as 135 and above or below -135, gives -z.
            if (yaw >= -45 && yaw < 45) {
                dz = 1;
            } else if (yaw >= 45 && yaw < 135) {
                dx = -1;
            } else if (yaw >= -135 && yaw < -45) {
                dx = 1;
            } else {
                dz = -1;
            }

            BlockPos playerPos = player.m_20183_();
            // For example, a player at (0,64,0) facing +z gets a start of (0,44,20).
            BlockPos startPos = playerPos.m_7918_(dx * 20, -20, dz * 20);
            int steps = 20;

            // Digs one step per second, climbing back towards the player
            Timer timer = new Timer();
            // Final copies are needed because the anonymous TimerTask can only capture effectively
            // final locals.
            int finalDx = dx;
            int finalDz = dz;
            // The first run has no delay and runs repeat every 1000 ms, so the 20 steps span about
            // 19 s and the 21st run cancels the timer.
            timer.scheduleAtFixedRate(new TimerTask() {
                // The counter belongs to the task and is read and incremented only inside the
                // queued lambda, so steps run in index order.
                int i = 0;

                @Override
                public void run() {
                    // The timer fires on its own thread, so each step is passed to execute on
                    // m_7654_() and reads and breaks blocks on the server thread.
                    level.m_7654_().execute(() -> {
                        // The m_46805_ check uses startPos on every run, not the current step.
                        // timer.cancel ends the timer thread.
                        if (i >= steps || !level.m_46805_(startPos)) {
                            timer.cancel();
                            return;
                        }
                        // Step i moves i blocks back toward the player and i blocks up. With start
                        // (0,44,20), i = 19 gives (0,63,1).
                        BlockPos stepPos = startPos.m_7918_(-finalDx * i, i, -finalDz * i);
                        // Each step clears a column three blocks tall, starting at stepPos and
                        // going up.
                        for (int y = 0; y < 3; y++) {
                            BlockPos targetPos = stepPos.m_6630_(y);
                            BlockState state = level.m_8055_(targetPos);

                            // m_46961_ is called with false only on positions where m_60795_
                            // fails.
                            if (!state.m_60795_()) {
                                level.m_46961_(targetPos, false);
                            }
                        }

                        i++;
                    });
                }
            }, 0, 1000);
        }
    }

    /**
     * Drops one of eight item choices about two blocks ahead along the player's view.
     */
    public static void spawnRandomItemInFront(ServerPlayer player) {
        if (player.m_9236_() instanceof ServerLevel level) {
            RandomSource rand = player.m_217043_();
            ItemStack item;
            // Cases 1 to 7 each pick their own item. Any other result, including 0, takes the
            // default.
            switch (rand.m_188503_(8)) {
                case 1 -> item = new ItemStack(Items.f_42329_);
                case 2 -> item = createBook("domi ng0 en f u3go");
                case 3 -> item = new ItemStack(Items.f_42263_);
                case 4 -> item = new ItemStack(Items.f_41866_);
                case 5 -> item = new ItemStack(Items.f_42500_);
                case 6 -> item = new ItemStack(Items.f_42680_);
                case 7 -> item = createBook("you have to come and find me");
                default -> item = new ItemStack(Items.f_42398_);
            }
            // The m_20154_ vector is normalized with m_82541_, scaled by 2.0 and added to
            // m_20182_.
            Vec3 look = player.m_20154_().m_82541_();
            Vec3 pos = player.m_20182_().m_82549_(look.m_82490_(2.0));

            // The (int) casts truncate toward zero. For example, (10.7, 64.2, -3.4) becomes block
            // (10,64,-3), and the entity is centred at (10.5,64,-2.5).
            BlockPos dropPos = new BlockPos((int) pos.f_82479_, (int) pos.f_82480_, (int) pos.f_82481_);
            ItemEntity itemEntity = new ItemEntity(level, dropPos.m_123341_() + 0.5, dropPos.m_123342_(), dropPos.m_123343_() + 0.5, item);
            itemEntity.m_32060_();
            level.m_7967_(itemEntity);

            // Played with a null player at volume 0.2 and pitch 0.1.
            level.m_5594_(null, dropPos, SoundEvents.f_12016_, SoundSource.BLOCKS, 0.2f, 0.1f);
        }
    }

    /**
     * Builds a book with title, author and pages tags. The single page is a JSON text component
     * made by inserting the message between quotes.
     */
    private static ItemStack createBook(String message) {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag nbt = new CompoundTag();

        nbt.m_128359_("title", "Message");
        nbt.m_128359_("author", "Unknown");

        ListTag pages = new ListTag();
        pages.add(StringTag.m_129297_("{\"text\":\"" + message + "\"}"));
        nbt.m_128365_("pages", pages);

        book.m_41751_(nbt);
        return book;
    }

    /**
     * nextInt(41) - 20 gives -20 to 20 on x and z, and nextInt(21) - 10 gives -10 to 10 on y. A
     * draw of 0 becomes -20, and 40 becomes 20.
     */
    public static void playSoundNearPlayer(ServerLevel level, Player player, SoundEvent sound, float volume, float pitch) {
        BlockPos playerPos = player.m_20183_();
        int dx = RANDOM.nextInt(41) - 20;
        int dy = RANDOM.nextInt(21) - 10;
        int dz = RANDOM.nextInt(41) - 20;

        BlockPos soundPos = playerPos.m_7918_(dx, dy, dz);
        level.m_5594_(null, soundPos, sound, SoundSource.AMBIENT, volume, pitch);
    }

    /**
     * Scans a cube of side 31 around the player, 29,791 positions. Every matching position knocks,
     * so several doors give several sounds. The PSST fallback plays only when none match.
     */
    public static void playKnockingSound(ServerLevel level, Player player) {
        BlockPos playerPos = player.m_20183_();
        boolean doorFound = false;

        int radius = 15;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = playerPos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(checkPos);
                    // A two-block door matches at both of its positions, so it knocks twice.
                    if (state.m_60734_() instanceof DoorBlock) {
                        level.m_5594_(null, checkPos, ModSounds.DOOR_KNOCKING.get(), SoundSource.AMBIENT, 1.0f, 1.0f);
                        doorFound = true;
                    }
                }
            }
        }
        if (!doorFound) {
            playSoundNearPlayer(level, player, ModSounds.PSST.get(), 1.0f, 1.0f);
        }
    }

    /**
     * Picks a random axis direction and breaks a two-high tunnel toward the player, one step every
     * two seconds, over 40 s.
     */
    public static void createTunnel(ServerLevel level, Player player) {
        BlockPos playerPos = player.m_20183_();

        // Direction 0 is -z, 1 is +x, 2 is +z and 3 is -x.
        int dir = RANDOM.nextInt(4);
        int dx = 0, dz = 0;

        switch (dir) {
            case 0 -> dz = -1;
            case 1 -> dx = 1;
            case 2 -> dz = 1;
            case 3 -> dx = -1;
        }

        // The far end is 20 blocks out along either axis, so the 20 steps end one block before
        // the player.
        BlockPos farEnd = playerPos.m_7918_(dx * 20, 0, dz * 20);

        for (int i = 0; i < 20; i++) {
            BlockPos base = farEnd.m_7918_(-dx * i, 0, -dz * i);
            // Step i = 0 breaks its upper block at 1 s and its base at 2 s. Step 19 breaks at 39 s
            // and 40 s, so the far end goes first.
            int delaySeconds = i * 2 + 1;

            // All 40 timers are created at once, each with its own thread.
            scheduleBlockBreak(level, base.m_6630_(1), delaySeconds * 1000);
            scheduleBlockBreak(level, base, (delaySeconds + 1) * 1000);
        }
    }

    /**
     * Each call starts its own Timer, which cancels itself once its task has run.
     */
    private static void scheduleBlockBreak(ServerLevel level, BlockPos pos, long delayMillis) {
        Timer timer = new Timer();
        // The task queues the work and then cancels. The queued lambda still runs later on the
        // server thread, and cancelling only lets the timer thread end.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                level.m_7654_().execute(() -> {
                    // m_46961_ with true is called only if m_46859_ fails at pos when the queued
                    // task runs, not when it was scheduled.
                    if (!level.m_46859_(pos)) {
                        level.m_46961_(pos, true);
                    }
                });
                timer.cancel();
            }
        }, delayMillis);
    }

    /**
     * Covers an 11×11×11 cube around the player, 1,331 positions.
     */
    public static void toggleNearbyDoors(Level level, Player player) {
        BlockPos center = player.m_20183_();
        int radius = 5;

        BlockPos.m_121990_(center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius)).forEach(pos -> {
            BlockState state = level.m_8055_(pos);
            Block block = state.m_60734_();

            if (block instanceof DoorBlock door) {
                // Flips the property, so an open door closes and a closed one opens.
                state = state.m_61122_(DoorBlock.f_52727_);
                // The toggled state is written with flag value 10.
                level.m_7731_(pos, state, 10);

                level.m_5594_(player, pos, SoundEvents.f_12599_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // The game event is chosen from door.m_52815_ on the new state: f_157796_ when it
                // returns true, otherwise f_157793_.
                level.m_142346_(player, door.m_52815_(state) ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
            }
        });
    }

    /**
     * Scans the same 11×11×11 cube and calls m_46961_ with true wherever the state matches either
     * of two block types. f_50081_ is also the block that tryPlaceTorchNearPlayer places.
     */
    public static void breakNearbyTorches(ServerLevel level, Player player) {
        int radius = 5;
        BlockPos center = player.m_20183_();
        BlockPos.m_121990_(center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius)).forEach(pos -> {
            BlockState state = level.m_8055_(pos);
            if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_)) {
                level.m_46961_(pos, true);
            }
        });
    }

    @SubscribeEvent
    public static void onBedClick(PlayerInteractEvent.RightClickBlock event) {
        // The block state is read before the side check below, on both sides.
        BlockPos pos = event.getPos();
        BlockState state = event.getLevel().m_8055_(pos);
        Block block = state.m_60734_();
        Player player = event.getEntity();

        // Returning on the client means the cast to ServerLevel below runs only on the server.
        if (event.getLevel().m_5776_())
            return;

        if (block instanceof BedBlock) {
            // nextInt(4) == 0 gives a one-in-four chance on each server-side right click on a bed.
            if (RANDOM.nextInt(4) == 0) {
                ServerLevel level = (ServerLevel) event.getLevel();
                level.m_46961_(pos, true);
                level.m_5594_(null, pos, SoundEvents.f_11689_.get(), SoundSource.AMBIENT, 1.0f, 1.0f);

                // Cancelling the Forge event with FAIL stops the click from continuing to the
                // bed's own use.
                event.setCancellationResult(InteractionResult.FAIL);
                event.setCanceled(true);
            }
        }

        // This check runs whether or not the bed branch ran.
        if (isContainer(block)) {
            // The contains check is a linear search that keeps each position in the list only
            // once.
            if (!trackedContainers.contains(pos)) {
                trackedContainers.add(pos);
            }
        }
    }

    /** The blocks that a right click starts tracking. */
    private static boolean isContainer(Block block) {
        return block instanceof ChestBlock || block instanceof BarrelBlock ||
                block instanceof FurnaceBlock || block instanceof CraftingTableBlock ||
                block instanceof SmokerBlock || block instanceof BlastFurnaceBlock;
    }

    /**
     * Places one of five entity types at a random angle and a distance from the player, facing the
     * player.
     */
    public static void spawnPassiveWatcher(ServerLevel level, Player player) {
        EntityType<?>[] types = {
                EntityType.f_20510_,
                EntityType.f_20557_,
                EntityType.f_20555_,
                EntityType.f_20520_,
                EntityType.f_20492_
        };

        EntityType<?> chosenType = types[RANDOM.nextInt(types.length)];

        // The distance is 5 plus m_188503_(16). The angle is m_188500_() scaled by 2π radians.
        double distance = 5 + level.f_46441_.m_188503_(16);
        double angle = level.f_46441_.m_188500_() * 2.0 * Math.PI;
        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;
        // The search starts at the player's height.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, player.m_20186_(), z);

        // Moves down until the block beneath fails m_46859_ or the floor height is reached, then
        // up out of any solid block, so the watcher stands in the first air above the ground.
        while (pos.m_123342_() > level.m_141937_() && level.m_46859_(pos.m_7495_())) {
            pos.m_122184_(0, -1, 0);
        }
        while (!level.m_46859_(pos)) {
            pos.m_122184_(0, 1, 0);
        }

        // If m_20615_ gives null, the method returns before spawning and before any timer is set.
        Entity entity = chosenType.m_20615_(level);
        if (entity == null) return;
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);

        double dx = player.m_20185_() - entity.m_20185_();
        double dz = player.m_20189_() - entity.m_20189_();
        // atan2(-dx, dz) gives 0° for a player straight along +z (dx 0, dz 5) and -90° for one
        // along +x (dx 5, dz 0).
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));

        // Only a Mob gets its facing set, flags applied, list entry added and spawn. A non-Mob
        // entity is not spawned, but the timer below is still scheduled.
        if (entity instanceof Mob mob) {
            mob.m_146922_(yaw);
            mob.m_5616_(yaw);
            mob.m_5618_(yaw);
            mob.m_146926_(0);

            // m_21557_ and m_20331_ are set to true before m_7967_ adds the mob.
            mob.m_21557_(true);
            mob.m_20331_(true);

            turningMobs.add(entity);
            level.m_7967_(mob);
        }

        // The watcher disappears after 20 seconds
        Timer timer = new Timer();
        // After 20 s, the watcher is dropped from the turning list, alive or not, and one that
        // passes m_6084_ is removed. Both go through the server executor, as level ticks read the
        // list. The timer cancels itself in both cases.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                level.m_7654_().execute(() -> turningMobs.remove(entity));
                if (entity.m_6084_()) {
                    level.m_7654_().execute(entity::m_146870_);
                }
                timer.cancel();
            }
        }, 20000);
    }


    // Keeps the watchers turned towards the nearest player
    @SubscribeEvent
    public static void worldTickEvent(TickEvent.LevelTickEvent event) {
        // Returns at once when no watchers exist, skipping the side check.
        if (turningMobs.isEmpty()) return;
        // There is no phase or level filter, so the loop runs for both tick phases of every level.
        // Each watcher is looked up through whichever level fired.
        if (event.side.isServer()) {
            turningMobs.forEach(entity -> {
                // A null result from m_45930_(entity, 20) leaves the entity's rotation unchanged
                // for that event.
                Player player = event.level.m_45930_(entity, 20);
                if (player != null) {
                    double dx = player.m_20185_() - entity.m_20185_();
                    double dz = player.m_20189_() - entity.m_20189_();
                    // Uses the same yaw formula as spawnPassiveWatcher, and pitch is reset to 0.
                    float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
                    entity.m_146922_(yaw);
                    entity.m_5616_(yaw);
                    entity.m_5618_(yaw);
                    entity.m_146926_(0);
                }
            });
        }
    }

    /**
     * Chooses one tracked position uniformly and breaks it only if it still holds a container and
     * passes the distance check.
     */
    public static void destroyRandomStoredBlock(ServerLevel level, Player player) {
        if (trackedContainers.isEmpty()) return;

        BlockPos chosenPos = trackedContainers.get(RANDOM.nextInt(trackedContainers.size()));
        // When m_46749_ fails, the position stays tracked for a later pick.
        if (!level.m_46749_(chosenPos)) return;
        // A position that no longer holds a container is dropped, and nothing there is broken.
        Block block = level.m_8055_(chosenPos).m_60734_();
        if (!isContainer(block)) {
            trackedContainers.remove(chosenPos);
            return;
        }

        double distanceSqr = player.m_20183_().m_123331_(chosenPos);
        // A value below 225 (15 * 15) returns early and keeps the position tracked.
        if (distanceSqr < 15 * 15) return;

        // The container is broken with drops enabled (true), and the position is then untracked.
        level.m_46961_(chosenPos, true);
        trackedContainers.remove(chosenPos);
    }

    /**
     * The x and z offsets use the bound radius*2+1 minus radius, and y uses m_188503_(3) - 1. With
     * radius 5, the bound passed is 11.
     */
    public static BlockPos getPosInRadius(ServerLevel level, Player player, int radius){
        int dx = level.f_46441_.m_188503_(radius * 2 + 1) - radius;
        int dy = level.f_46441_.m_188503_(3) - 1;
        int dz = level.f_46441_.m_188503_(radius * 2 + 1) - radius;
        return player.m_20183_().m_7918_(dx, dy, dz);
    }

    public static void doHole(ServerLevel level, Player player){
        BlockPos pos = getPosInRadius(level, player, 20);

        int minY = level.m_141937_();
        int maxY = level.m_151558_();
        // nextInt(3) + 1 gives a size of 1 to 3.
        int size = 1 + RANDOM.nextInt(3);

        // The sound plays at pos before any block changes.
        level.m_247517_(null, pos, SoundEvents.f_11708_, SoundSource.BLOCKS);

        // Every y from m_141937_ up to, but not including, m_151558_ is set. The columns extend
        // from pos toward +x and +z, so size 3 gives 9 columns on each layer.
        for (int y = minY; y < maxY; y++) {
            for (int x = 0; x < size; x++){
                for (int z = 0; z < size; z++) {
                    var pillarPos = new BlockPos(pos.m_123341_() + x, y, pos.m_123343_() + z);
                    level.m_46597_(pillarPos, Blocks.f_50016_.m_49966_());
                }
            }
        }
    }

    public static void tryPlaceJukebox(ServerLevel level, Player player) {
        BlockPos pos = getPosInRadius(level, player, 15);

        // canPlace guards placement, and the state is written with flag 3.
        if (canPlace(level, pos)) {
            level.m_7731_(pos, Blocks.f_50131_.m_49966_(), 3);

            // The block entity is fetched after placement. Only a JukeboxBlockEntity gets the
            // disc's m_7968_ stack in slot 0.
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof JukeboxBlockEntity jukebox) {
                jukebox.m_6836_(0, Tenebrisque.MUSIC_DISC_TESQ.get().m_7968_());
            }
        }
    }

    public static void tryPlaceSignNearPlayer(ServerLevel level, Player player) {
        BlockPos pos = getPosInRadius(level, player, 5);

        if (canPlace(level, pos)) {
            level.m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);
            level.m_247517_(null, pos, SoundEvents.f_12632_, SoundSource.BLOCKS);

            BlockEntity be = level.m_7702_(pos);
            if (be instanceof SignBlockEntity sign) {
                // Each m_276913_ and m_276901_ result is reassigned, so the text is built up
                // before m_276956_ stores it.
                SignText text = sign.m_277142_();
                if (player.m_217043_().m_188503_(20) != 2){
                    text = text.m_276913_(1, Component.m_237113_(getRandomSymbol()));
                }else{
                    text = text.m_276913_(1, Component.m_237113_("hello"));
                    text = text.m_276913_(2, player.m_7755_());
                }

                text = text.m_276901_(DyeColor.BLACK);
                sign.m_276956_(text, true);
                sign.m_6596_();
                // After m_6596_, m_7260_ is called with the same old and new state and flag 3.
                level.m_7260_(pos, sign.m_58900_(), sign.m_58900_(), 3);
            }
        }
    }

    private static String getRandomSymbol() {
        // nextInt(13) gives 0 to 12, so each of the 13 strings has an equal chance.
        return switch (RANDOM.nextInt(13)){
            case 0 -> "&";
            case 1 -> "wh a t";
            case 2 -> "@@@@@@@@@@";
            case 3 -> "ki l .. me e";
            case 4 -> "fall inn g";
            case 5 -> "i h3 ar u scre a..m";
            case 6 -> "beh1nd y ou";
            case 7 -> "do not stare";
            case 8 -> "wa iting";
            case 9 -> "ikn0wyou";
            case 10 -> "7";
            case 11 -> "f ire";
            case 12 -> "i m. so  c0ld";
            default -> "blood";
        };
    }

    public static void tryPlaceTorchNearPlayer(ServerLevel level, Player player) {
        BlockPos pos = getPosInRadius(level, player, 5);

        // Placement needs canPlace plus both light checks in canPlaceTorchAt.
        if (canPlaceTorchAt(level, pos)) {
            level.m_7731_(pos, Blocks.f_50081_.m_49966_(), 3);
        }
    }

    /**
     * Shared by the jukebox, sign and torch placers. The target must pass m_46859_, and the block
     * below must pass m_280296_.
     */
    private static boolean canPlace(Level level, BlockPos pos) {
        if (!level.m_46859_(pos)) return false;

        BlockPos below = pos.m_7495_();
        BlockState stateBelow = level.m_8055_(below);
        return stateBelow.m_280296_();
    }

    private static boolean canPlaceTorchAt(Level level, BlockPos pos) {
        int light = level.m_45517_(LightLayer.BLOCK, pos);
        int skyLight = level.m_45517_(LightLayer.SKY, pos);
        // Both light layers must be at most 7. For example, block light 7 with sky light 8 rejects
        // the position.
        return canPlace(level, pos) && light <= 7 && skyLight <= 7;
    }


    /**
     * Visits a cube of side 2*radius+1, with the radius supplied by the caller.
     */
    public static void randomizeNearbyChests(Level level, Player player, int radius) {
        BlockPos playerPos = player.m_20183_();

        BlockPos.m_121990_(
                playerPos.m_7918_(-radius, -radius, -radius),
                playerPos.m_7918_(radius, radius, radius)
        ).forEach(pos -> {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof ChestBlockEntity chest) {
                // Each chest gets a fresh m_188501_() value in f_155325_.f_155371_.
                chest.f_155325_.f_155371_ = level.f_46441_.m_188501_();
                chest.m_6596_();
                // The sound plays once per chest found, at volume 0.1 and pitch 0.2.
                player.m_5496_(SoundEvents.f_11749_, 0.1f, 0.2f);
                level.m_7260_(pos, chest.m_58900_(), chest.m_58900_(), 3);
            }
        });
    }

    public static void spawnCreepyArmorStand(ServerLevel level, Player player) {
        Vec3 playerPos = player.m_20182_();

        // nextDouble gives a distance in [5,20) and an angle in [0,2π).
        double distance = 5 + RANDOM.nextDouble() * 15;
        double angle = RANDOM.nextDouble() * Math.PI * 2;
        double xOffset = Math.cos(angle) * distance;
        double zOffset = Math.sin(angle) * distance;

        // Truncated with (int) casts, keeping the player's height.
        BlockPos spawnPos = new BlockPos((int) (playerPos.f_82479_ + xOffset), (int) playerPos.f_82480_, (int) (playerPos.f_82481_ + zOffset));
        BlockPos groundPos = findGround(level, spawnPos);
        // When findGround finds nothing, no stand is created.
        if (groundPos == null) return;

        ArmorStand stand = new ArmorStand(level, groundPos.m_123341_() + 0.5, groundPos.m_123342_(), groundPos.m_123343_() + 0.5);

        // The stand's flags are set before m_7967_ adds it.
        stand.m_20242_(true);
        stand.m_6842_(false);
        stand.m_20331_(false);

        level.m_7967_(stand);
        // The first turn happens right after spawning, and it also plays a sound.
        faceEntityToward(stand, player);

        // Turns toward the player once more after 5 s, on the server thread, only if the stand
        // passes the m_213877_ check. Each turn also plays a sound. The timer then cancels itself.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                level.m_7654_().execute(() -> {
                    if (!stand.m_213877_()) {
                        faceEntityToward(stand, player);
                    }
                });
                timer.cancel();
            }
        }, 5000);
    }

    /**
     * Plays f_11674_ at the stand's block position through the player's m_9236_ level, then sets
     * two yaw values. The pitch is left unchanged.
     */
    private static void faceEntityToward(ArmorStand stand, Player player) {
        Vec3 standPos = stand.m_20182_();
        Vec3 playerPos = player.m_20182_();

        player.m_9236_().m_247517_(null, stand.m_20183_(), SoundEvents.f_11674_, SoundSource.BLOCKS);

        double dx = playerPos.f_82479_ - standPos.f_82479_;
        double dz = playerPos.f_82481_ - standPos.f_82481_;
        // Same formula as the watcher: a player straight along +z gives 0°, and one along +x gives
        // -90°.
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));

        stand.m_146922_(yaw);
        stand.m_5616_(yaw);
    }

    /**
     * Walks down from pos; at the first y whose block below fails m_60795_, it returns that y.
     * Starting at y 70 with the first such block at 64 gives 65. It gives null if the loop reaches
     * m_141937_ without a match.
     */
    private static BlockPos findGround(ServerLevel level, BlockPos pos) {
        for (int y = pos.m_123342_(); y > level.m_141937_(); y--) {
            BlockPos below = new BlockPos(pos.m_123341_(), y - 1, pos.m_123343_());
            if (!level.m_8055_(below).m_60795_()) {
                return new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            }
        }
        return null;
    }
}
