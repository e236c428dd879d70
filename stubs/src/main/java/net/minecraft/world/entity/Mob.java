// Stand-in for the host, Minecraft: a mob, which m_21557_ freezes.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends Entity {
    private boolean noAi;

    public Mob(String kind, Level level) { super(kind, level); }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public boolean m_21525_() { return noAi; }
}
