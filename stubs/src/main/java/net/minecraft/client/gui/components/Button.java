// Stand-in for the game's Button: a plain button with its label, for the stand-in screens.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final Runnable onPress;

    public Button(int x, int y, int width, String label, Runnable onPress) {
        super(x, y, width, 20, Component.literal(label));
        this.onPress = onPress;
    }

    @Override
    public void onPress() { onPress.run(); }

    @Override
    protected void renderWidget(GuiGraphics g, int mx, int my, float partialTick) {
        // Draws just the label at a fixed offset, without the game's button sprite or centred
        // text.
        g.drawString(Minecraft.getInstance().font, getMessage(), getX() + 4, getY() + 6, 0xFFFFFFFF, true);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput out) { defaultButtonNarrationText(out); }
}
