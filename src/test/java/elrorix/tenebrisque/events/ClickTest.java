/*
 * Posts right-clicks on the Forge event bus and checks the mod's answers. A clicked bed breaks at
 * random and cancels the click. Clicked containers are stored and are broken by
 * destroyRandomStoredBlock only when the player stands far off.
 */
package elrorix.tenebrisque.events;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClickTest extends HostTest {
    @Test
    void aClickedBedBreaksOneTimeInFourAndOnlyThenIsTheClickCanceled() {
        BlockPos bed = new BlockPos(1, 0, 1);
        int broken = 0;
        for (int i = 0; i < 200; i++) {
            level.m_46597_(bed, Blocks.f_50066_.m_49966_());
            boolean canceled = click(bed);
            // A click is canceled exactly when the bed was turned to air.
            assertEquals(level.m_46859_(bed), canceled);
            if (canceled) broken++;
        }
        // At one in four, 200 clicks expect 50 breaks, and the 25 to 80 window leaves room for
        // chance.
        assertTrue(broken > 25 && broken < 80, broken + " of 200 beds broken");
    }

    @Test
    void clickedContainersAreRememberedOnceAndBrokenOnlyFromAfar() {
        // A thousand calls from 1000 blocks away first use up anything already stored, so only
        // this test's clicks count.
        player.m_7678_(1000, 0, 1000, 0, 0);
        for (int i = 0; i < 1000; i++) {
            ModEvents.destroyRandomStoredBlock(level, player);
        }
        Block[] containers = {Blocks.f_50087_, Blocks.f_50618_, Blocks.f_50094_, Blocks.f_50091_, Blocks.f_50619_, Blocks.f_50620_};
        for (int x = 0; x < containers.length; x++) {
            level.m_46597_(new BlockPos(x, 0, 3), containers[x].m_49966_());
            click(new BlockPos(x, 0, 3));
        }
        // This is a repeat click and a click on an air block. If either were stored, the six calls
        // below could spend one on it and leave a container standing.
        click(new BlockPos(0, 0, 3));
        click(new BlockPos(0, 0, -3));

        // About 13 blocks from the containers, no call may break any of them.
        player.m_7678_(0.5, 0, -10.5, 0, 0);
        for (int i = 0; i < 20; i++) {
            ModEvents.destroyRandomStoredBlock(level, player);
        }
        for (int x = 0; x < containers.length; x++) {
            assertFalse(level.m_46859_(new BlockPos(x, 0, 3)));
        }

        player.m_7678_(100, 0, 0, 0, 0);
        for (int x = 0; x < containers.length; x++) {
            ModEvents.destroyRandomStoredBlock(level, player);
        }
        for (int x = 0; x < containers.length; x++) {
            assertTrue(level.m_46859_(new BlockPos(x, 0, 3)));
        }
        // A chest placed again where one was broken stays, so an entry is used up once its block
        // is broken.
        level.m_46597_(new BlockPos(0, 0, 3), Blocks.f_50087_.m_49966_());
        ModEvents.destroyRandomStoredBlock(level, player);
        assertFalse(level.m_46859_(new BlockPos(0, 0, 3)));
    }

    private boolean click(BlockPos pos) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
    }
}
