// Stand-in for the game's LocalPlayer: the player, with its connection and statistics.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.stats.StatsCounter;

public class LocalPlayer {
    public final ClientPacketListener connection = new ClientPacketListener();
    private final StatsCounter stats = new StatsCounter();

    public StatsCounter getStats() { return stats; }
}
