// Stand-in for the game's AbstractWidget: a rectangle with a message that can be hovered, focused
// and clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean active = true;
    /**
     * Fixed here; the game's widget can be moved and resized.
     */
    private final int x, y, width, height;
    private Component message;
    private boolean hovered, focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public boolean isFocused() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }

    public boolean isHoveredOrFocused() { return hovered || focused; }

    /**
     * Ignores active; in the game an inactive or hidden widget is never under the mouse.
     */
    public boolean isMouseOver(double mx, double my) {
        return mx >= x && my >= y && mx < x + width && my < y + height;
    }

    public void render(GuiGraphics g, int mx, int my, float partialTick) {
        hovered = isMouseOver(mx, my);
        renderWidget(g, mx, my, partialTick);
    }

    protected abstract void renderWidget(GuiGraphics g, int mx, int my, float partialTick);

    /** A left click inside an active widget runs {@link #onClick}. */
    public boolean mouseClicked(double mx, double my, int button) {
        // No visibility check or click sound here, unlike the game.
        if (!active || button != 0 || !isMouseOver(mx, my)) return false;
        onClick(mx, my);
        return true;
    }

    public void onClick(double mx, double my) {}

    public boolean keyPressed(int key, int scan, int mods) { return false; }

    public boolean charTyped(char c, int mods) { return false; }

    public final void updateNarration(NarrationElementOutput out) { updateWidgetNarration(out); }

    protected abstract void updateWidgetNarration(NarrationElementOutput out);

    protected void defaultButtonNarrationText(NarrationElementOutput out) { out.add(getMessage()); }
}
