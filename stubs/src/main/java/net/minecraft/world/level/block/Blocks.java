// Stand-in for the host, Minecraft: the vanilla blocks the mod and the host's part use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class Blocks {
    /**
     * Barrel, bed and the furnaces make no block entity here, unlike Minecraft.
     */
    public static final Block f_50016_ = new Block("air"), f_50081_ = new Block("torch"), f_50082_ = new Block("wall_torch"),
            f_50131_ = new Block("jukebox", JukeboxBlockEntity::new), f_50095_ = new Block("oak_sign", SignBlockEntity::new),
            f_50069_ = new Block("stone"), f_50705_ = new Block("oak_planks"), f_50154_ = new DoorBlock(), f_50066_ = new BedBlock(),
            f_50087_ = new ChestBlock(), f_50618_ = new BarrelBlock(), f_50094_ = new FurnaceBlock(),
            f_50091_ = new CraftingTableBlock(), f_50619_ = new SmokerBlock(), f_50620_ = new BlastFurnaceBlock();
}
