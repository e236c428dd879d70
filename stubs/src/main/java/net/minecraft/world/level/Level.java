// Stand-in for the host, Minecraft: a world of blocks (absent = air), entities, sounds and game events, kept for tests and printed to out.
package net.minecraft.world.level;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class Level {
    public static Consumer<String> out = line -> {};
    private static final BlockState AIR = Blocks.f_50016_.m_49966_();

    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    public final List<Sound> sounds = new CopyOnWriteArrayList<>();
    public final List<GameEvent> gameEvents = new CopyOnWriteArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new ConcurrentHashMap<>();
    private final MinecraftServer server;
    // Consecutive changes to one state are printed as one line.
    private BlockState changed;
    private BlockPos changedFrom, changedTo;
    private int changes;

    public record Sound(BlockPos pos, SoundEvent sound) {}

    public Level(MinecraftServer server) { this.server = server; }

    public MinecraftServer m_7654_() { return server; }
    public boolean m_5776_() { return false; }
    /**
     * Fixed overworld bounds, while Minecraft takes them from the dimension type.
     */
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public boolean m_46805_(BlockPos pos) { return true; }
    public boolean m_46749_(BlockPos pos) { return true; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_46961_(BlockPos pos, boolean drop) { return !m_46859_(pos) && m_46597_(pos, AIR); }

    public synchronized boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return false;
        BlockState old = state.m_60795_() ? blocks.remove(pos) : blocks.put(pos, state);
        if (old == null || old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            BlockEntity entity = state.m_60734_().m_142194_(pos, state);
            if (entity != null) {
                entity.f_58857_ = this;
                blockEntities.put(pos, entity);
            }
        }
        if (changes > 0 && changed != state) flush();
        if (changes++ == 0) {
            changed = state;
            changedFrom = pos;
        }
        changedTo = pos;
        return true;
    }

    /**
     * Any block but air above counts as cover, even a torch, while Minecraft asks whether sky
     * light is full.
     */
    public boolean m_46861_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < m_151558_(); y++) {
            if (!m_46859_(new BlockPos(pos.m_123341_(), y, pos.m_123343_()))) return false;
        }
        return true;
    }

    /**
     * Only torches give light here, 14 less their distance, through any block, while Minecraft
     * spreads light from every emitter and opaque blocks stop it.
     */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) return m_46861_(pos) ? 15 : 0;
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            if (block.getValue().m_60713_(Blocks.f_50081_) || block.getValue().m_60713_(Blocks.f_50082_)) {
                light = Math.max(light, 14 - block.getKey().m_123333_(pos));
            }
        }
        return light;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        print("entity " + entity + " at " + entity.m_20183_());
        return true;
    }

    /**
     * A negative range limits the search to 1 block, while Minecraft treats it as unlimited and
     * skips spectators.
     */
    public Player m_45930_(Entity entity, double range) {
        Player nearest = null;
        double best = range * range;
        for (Player player : server.m_6846_().m_11314_()) {
            double dx = player.m_20185_() - entity.m_20185_(), dy = player.m_20186_() - entity.m_20186_(), dz = player.m_20189_() - entity.m_20189_();
            if (player.m_9236_() == this && dx * dx + dy * dy + dz * dz <= best) {
                best = dx * dx + dy * dy + dz * dz;
                nearest = player;
            }
        }
        return nearest;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(pos, sound));
        print("sound " + sound + " at " + pos);
    }

    public void m_247517_(Player except, BlockPos pos, SoundEvent sound, SoundSource source) {
        m_5594_(except, pos, sound, source, 1, 1);
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        gameEvents.add(event);
        print("game event " + event.name() + " at " + pos);
    }

    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {}

    public synchronized void print(String line) {
        flush();
        out.accept(line);
    }

    public synchronized void flush() {
        if (changes == 1) out.accept("block " + changed + " at " + changedFrom);
        if (changes > 1) out.accept("block " + changed + " x" + changes + " from " + changedFrom + " to " + changedTo);
        changes = 0;
    }
}
