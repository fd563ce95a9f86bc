// Stand-in for the game's ServerStatus: only the player counts.
package net.minecraft.network.protocol.status;

public final class ServerStatus {
    private ServerStatus() {}

    public record Players(int online, int max) {}
}
