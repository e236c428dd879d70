// Stand-in for the host, Minecraft: a dye colour.
package net.minecraft.world.item;

public enum DyeColor { BLACK }
