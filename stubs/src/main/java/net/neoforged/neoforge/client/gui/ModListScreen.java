// Stand-in for NeoForge's ModListScreen (the mod list): a plain screen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModListScreen extends Screen {
    public ModListScreen(Screen parent) { super(Component.literal("Mods")); }
}
