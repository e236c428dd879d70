package elrorix.tenebrisque.events;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Loads the mod once, as the host does, and gives each test a new server whose only player
 * stands at the origin on stone ground at y -1. The intensity cycle waits until a test starts it.
 */
abstract class HostTest {
    static final Path CONFIG = Path.of("target/config/tenebrisque-common.toml");

    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(Path.of("target"));
    }

    @BeforeEach
    void newWorld() {
        server = new MinecraftServer();
        level = server.m_129783_();
        fill(-25, -1, -25, 25, -1, 25, Blocks.f_50069_);
        player = new ServerPlayer(server, "Steve");
        player.m_7678_(0.5, 0, 0.5, 0, 0);
        server.m_6846_().m_11314_().add(player);
        EventIntensityManager.setTicksPerUpdate(Integer.MAX_VALUE);
    }

    void fill(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        BlockPos.m_121990_(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2)).forEach(pos -> level.m_46597_(pos, block.m_49966_()));
    }

    /** The positions of that block from y -1 to 2 within 20 of the origin. */
    List<BlockPos> find(Block block) {
        List<BlockPos> found = new ArrayList<>();
        BlockPos.m_121990_(new BlockPos(-20, -1, -20), new BlockPos(20, 2, 20)).forEach(pos -> {
            if (level.m_8055_(pos).m_60713_(block)) found.add(pos);
        });
        return found;
    }

    /** Runs one update of the intensity cycle from that level. */
    void update(int eventLevel) {
        EventIntensityManager.setEventLevel(eventLevel);
        EventIntensityManager.setTicksPerUpdate(1);
        server.tickServer();
    }

    static void config(String toml) throws IOException {
        Files.writeString(CONFIG, toml);
        ModLoader.loadConfigs();
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("tenebrisque", path);
    }

    /** The entity looks at the target, which stands between min and max blocks away across. */
    static void assertFacing(Entity entity, Entity target, double min, double max) {
        Vec3 look = entity.m_20154_();
        double dx = target.m_20185_() - entity.m_20185_(), dz = target.m_20189_() - entity.m_20189_();
        assertEquals(1, (look.f_82479_ * dx + look.f_82481_ * dz) / Math.hypot(dx, dz), 1e-3);
        assertTrue(Math.hypot(dx, dz) >= min && Math.hypot(dx, dz) <= max, "distance " + Math.hypot(dx, dz));
    }
}
