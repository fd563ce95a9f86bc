// Stand-in for the game's ShareToLanScreen: one button that opens the world to LAN.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ShareToLanScreen extends Screen {
    public ShareToLanScreen(Screen parent) { super(Component.literal("Open to LAN")); }

    @Override
    protected void init() {
        addRenderableWidget(new Button(width / 2 - 75, height / 2, 150, "Start LAN World", () -> {
            minecraft.getSingleplayerServer().publish();
            minecraft.setScreen(null);
        }));
    }
}
