// Stand-in for the game's MutableComponent: a text whose style can be changed.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.EMPTY;

    /**
     * Holds only plain text here, while the game's also keeps appended siblings.
     */
    MutableComponent(String text) { this.text = text; }

    @Override
    public String getString() { return text; }

    @Override
    public Style getStyle() { return style; }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public MutableComponent withColor(int color) { return withStyle(s -> s.withColor(color)); }
}
