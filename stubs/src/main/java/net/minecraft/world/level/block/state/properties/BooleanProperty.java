// Stand-in for the host, Minecraft: a boolean block state property.
package net.minecraft.world.level.block.state.properties;

public record BooleanProperty(String name) {
    @Override
    public String toString() { return name; }
}
