// Stand-in for the game's AdvancementsScreen: the player's advancements, a plain screen.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.network.chat.Component;

public class AdvancementsScreen extends Screen {
    public AdvancementsScreen(ClientAdvancements advancements, Screen parent) { super(Component.literal("Advancements")); }
}
