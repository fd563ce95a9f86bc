// Stand-in for the game's Component: a text with its style.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    Style getStyle();

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    /** The game would look the key up in its language file; here the key is the text. */
    static MutableComponent translatable(String key) { return new MutableComponent(key); }
}
