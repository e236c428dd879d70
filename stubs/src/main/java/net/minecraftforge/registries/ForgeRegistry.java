// Stand-in for the host, Forge: a registry of values by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    final Map<ResourceLocation, V> entries = new HashMap<>();

    public V getValue(ResourceLocation id) { return entries.get(id); }
}
