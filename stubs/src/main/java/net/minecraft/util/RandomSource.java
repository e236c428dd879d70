// Stand-in for the host, Minecraft: a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);
    double nextDouble();
    float nextFloat();

    default int m_188503_(int bound) { return nextInt(bound); }
    default double m_188500_() { return nextDouble(); }
    default float m_188501_() { return nextFloat(); }

    static RandomSource m_216327_() { return new Source(); }

    class Source extends Random implements RandomSource {}
}
