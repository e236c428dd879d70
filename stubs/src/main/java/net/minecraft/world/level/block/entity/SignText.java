// Stand-in for the host, Minecraft: one side of a sign, four lines; changes return a copy.
package net.minecraft.world.level.block.entity;

import java.util.Collections;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;

public record SignText(Component[] lines, DyeColor color) {
    public SignText() { this(Collections.nCopies(4, Component.m_237113_("")).toArray(new Component[0]), DyeColor.BLACK); }

    public SignText m_276913_(int line, Component text) {
        Component[] copy = lines.clone();
        copy[line] = text;
        return new SignText(copy, color);
    }

    public SignText m_276901_(DyeColor color) { return new SignText(lines, color); }
}
