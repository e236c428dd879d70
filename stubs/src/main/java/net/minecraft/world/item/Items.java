// Stand-in for the host, Minecraft: the vanilla items the mod drops; f_42615_ is the written book.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42329_ = item(), f_42263_ = item(), f_41866_ = item(), f_42500_ = item(),
            f_42680_ = item(), f_42398_ = item(), f_42615_ = item();

    private static Item item() { return new Item(new Item.Properties()); }
}
