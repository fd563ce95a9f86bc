// Stand-in for the game's Style: a text's font and colour.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public record Style(ResourceLocation font, Integer color) {
    public static final Style EMPTY = new Style(null, null);

    public Style withFont(ResourceLocation font) { return new Style(font, color); }

    public Style withColor(int color) { return new Style(font, color); }
}
