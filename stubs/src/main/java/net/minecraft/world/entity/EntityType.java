// Stand-in for the host, Minecraft: a kind of entity that makes new ones.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> f_20510_ = mob("pig"), f_20557_ = mob("cow"), f_20555_ = mob("chicken"),
            f_20520_ = mob("sheep"), f_20492_ = mob("villager");

    private final Function<Level, T> factory;

    public EntityType(Function<Level, T> factory) { this.factory = factory; }

    public T m_20615_(Level level) { return factory.apply(level); }

    private static EntityType<Mob> mob(String kind) { return new EntityType<>(level -> new Mob(kind, level)); }
}
