// Stand-in for the host, Minecraft: a door, open or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DoorBlock extends Block {
    public static final BooleanProperty f_52727_ = new BooleanProperty("open");

    public DoorBlock() { super("oak_door"); }

    public static boolean m_52815_(BlockState state) { return state.m_61143_(f_52727_); }
}
