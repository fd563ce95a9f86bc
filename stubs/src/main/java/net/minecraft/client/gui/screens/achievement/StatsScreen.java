// Stand-in for the game's StatsScreen: the player's statistics, a plain screen.
package net.minecraft.client.gui.screens.achievement;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.StatsCounter;

public class StatsScreen extends Screen {
    public StatsScreen(Screen parent, StatsCounter stats) { super(Component.literal("Statistics")); }
}
