// Stand-in for the host, Forge: the tick events, posted at the start and end of each tick.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public enum Phase { START, END }

    /**
     * Unlike Forge's, the base class has no type or side field.
     */
    public final Phase phase;

    private TickEvent(Phase phase) { this.phase = phase; }

    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            super(phase);
            this.server = server;
        }

        public MinecraftServer getServer() { return server; }
    }

    public static class LevelTickEvent extends TickEvent {
        public final LogicalSide side;
        public final Level level;

        public LevelTickEvent(LogicalSide side, Phase phase, Level level) {
            super(phase);
            this.side = side;
            this.level = level;
        }
    }
}
