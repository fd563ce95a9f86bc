// Stand-in for the game's EditBox: a one-line text field.
package net.minecraft.client.gui.components;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int textColor = 0xFFE0E0E0;
    private boolean bordered = true, textShadow = true;
    private Component hint;
    private Consumer<String> responder = v -> {};
    private BiFunction<String, Integer, FormattedCharSequence> formatter =
            (text, start) -> FormattedCharSequence.forward(text, Style.EMPTY);

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setBordered(boolean bordered) { this.bordered = bordered; }

    public void setTextShadow(boolean textShadow) { this.textShadow = textShadow; }

    public void setTextColor(int textColor) { this.textColor = textColor; }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

    public void setHint(Component hint) { this.hint = hint; }

    public void setFormatter(BiFunction<String, Integer, FormattedCharSequence> formatter) { this.formatter = formatter; }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        responder.accept(this.value);
    }

    @Override
    public boolean charTyped(char c, int mods) {
        // Appends at the end and returns true; the game's box inserts at the cursor, takes only
        // allowed characters and edits on keys, which this stub ignores.
        if (value.length() < maxLength) setValue(value + c);
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics g, int mx, int my, float partialTick) {
        // bordered only moves the text; no border or cursor is drawn, unlike the game.
        int x = getX() + (bordered ? 4 : 0), y = getY() + (getHeight() - 8) / 2;
        if (value.isEmpty() && hint != null) {
            g.drawString(font, hint, x, y, textColor, textShadow);
        } else {
            FormattedCharSequence s = formatter.apply(value, 0);
            g.drawString(font, Component.literal(s.text()).withStyle(st -> s.style()), x, y, textColor, textShadow);
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput out) { out.add(Component.literal(value)); }
}
