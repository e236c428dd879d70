// Does the host's part for the mod on the stand-in in stubs/: loads it as FML does, builds a small world with one
// player, right-clicks a bed and a chest, uses the test item, then ticks the server at 20 a second, printing what happens.
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import elrorix.tenebrisque.events.EventIntensityManager;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1200;
        ModLoader.load(Path.of("."));
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.m_129783_();

        // Flat stone ground and a roofed plank hut, 7 wide, with a door, a bed, a chest and a torch.
        for (BlockPos pos : BlockPos.m_121990_(new BlockPos(-32, -1, -32), new BlockPos(32, 3, 32))) {
            int x = Math.abs(pos.m_123341_()), y = pos.m_123342_(), z = Math.abs(pos.m_123343_());
            Block block = y < 0 ? Blocks.f_50069_ : x <= 3 && z <= 3 && (x == 3 || z == 3 || y == 3) ? Blocks.f_50705_ : null;
            if (block != null) level.m_46597_(pos, block.m_49966_());
        }
        BlockPos bed = new BlockPos(2, 0, 2), chest = new BlockPos(-2, 0, 2);
        level.m_46597_(new BlockPos(0, 0, -3), Blocks.f_50154_.m_49966_());
        level.m_46597_(new BlockPos(0, 1, -3), Blocks.f_50154_.m_49966_());
        level.m_46597_(bed, Blocks.f_50066_.m_49966_());
        level.m_46597_(chest, Blocks.f_50087_.m_49966_());
        level.m_46597_(new BlockPos(2, 0, -2), Blocks.f_50081_.m_49966_());

        ServerPlayer player = new ServerPlayer(server, "Steve");
        player.m_7678_(0.5, 0, 0.5, 0, 0);
        server.m_6846_().m_11314_().add(player);
        player.m_21008_(InteractionHand.MAIN_HAND,
                new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("tenebrisque", "test_item"))));
        level.flush();
        Level.out = System.out::println;

        for (BlockPos pos : new BlockPos[] {bed, chest}) {
            System.out.println("right-click " + level.m_8055_(pos) + " at " + pos);
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        }
        System.out.println("use test_item");
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);

        int intensity = EventIntensityManager.getEventLevel();
        for (int tick = 1; tick <= ticks; tick++) {
            server.tickServer();
            if (EventIntensityManager.getEventLevel() != intensity) {
                intensity = EventIntensityManager.getEventLevel();
                System.out.println("tick " + tick + ": intensity " + intensity);
            }
            Thread.sleep(50);
        }
        // The mod's timers run on threads that are not daemons.
        System.exit(0);
    }
}
