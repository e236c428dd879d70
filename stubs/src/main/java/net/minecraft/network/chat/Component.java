// Stand-in for the host, Minecraft: a chat text; m_6111_ is its plain string.
package net.minecraft.network.chat;

public record Component(String m_6111_) {
    public static Component m_237113_(String text) { return new Component(text); }
}
