// Stand-in for the host, Minecraft: NBT values by key.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Tag> implements Tag {
    public void m_128359_(String key, String value) { put(key, StringTag.m_129297_(value)); }
    public Tag m_128365_(String key, Tag tag) { return put(key, tag); }
}
