// Stand-in for the host, Minecraft: the online players and the chat sent to them.
package net.minecraft.server.players;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<Component> messages = new CopyOnWriteArrayList<>();
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
    private final ServerLevel level;

    public PlayerList(ServerLevel level) { this.level = level; }

    public List<ServerPlayer> m_11314_() { return players; }

    /**
     * Only records and prints the message, while Minecraft sends it to every online player.
     */
    public void m_240416_(Component message, boolean overlay) {
        messages.add(message);
        level.print("chat: " + message.m_6111_());
    }
}
