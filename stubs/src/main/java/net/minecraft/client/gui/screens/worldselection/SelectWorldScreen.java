// Stand-in for the game's SelectWorldScreen: one button for each folder under saves/, which enters
// that world.
package net.minecraft.client.gui.screens.worldselection;

import java.io.File;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {
    public SelectWorldScreen(Screen parent) { super(Component.literal("Select World")); }

    @Override
    protected void init() {
        // Uses folder names under saves/; the game reads each world's level data instead.
        File[] worlds = minecraft.gameDirectory.resolve("saves").toFile().listFiles(File::isDirectory);
        int y = 32;
        for (File w : worlds == null ? new File[0] : worlds) {
            addRenderableWidget(new Button(width / 2 - 100, y, 200, w.getName(),
                    () -> minecraft.enterWorld(w.getName())));
            y += 24;
        }
    }
}
