// Stand-in for the host, Minecraft: an entity with a position and rotations.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final String kind;
    private final Level level;
    private final RandomSource random = RandomSource.m_216327_();
    private double x, y, z;
    private float yaw, pitch, headYaw, bodyYaw;
    private boolean removed, invulnerable, noGravity, invisible;

    public Entity(String kind, Level level) {
        this.kind = kind;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public BlockPos m_20183_() { return new BlockPos.MutableBlockPos(x, y, z).m_7918_(0, 0, 0); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yaw; }
    public void m_146922_(float yaw) { this.yaw = yaw; }
    public void m_146926_(float pitch) { this.pitch = pitch; }
    public void m_5616_(float yaw) { headYaw = yaw; }
    public void m_5618_(float yaw) { bodyYaw = yaw; }

    public Vec3 m_20154_() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public RandomSource m_217043_() { return random; }

    /**
     * Drops the entity from the level's list and prints at once, while Minecraft records a removal
     * reason and lets the level unload it.
     */
    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
        level.print(kind + " discarded");
    }

    @Override
    public String toString() { return kind; }
}
