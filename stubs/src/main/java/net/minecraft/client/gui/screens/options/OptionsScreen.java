// Stand-in for the game's OptionsScreen: all of the game's options, a plain screen.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
    public OptionsScreen(Screen parent, Options options) { super(Component.literal("Options")); }
}
