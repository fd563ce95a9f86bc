// Stand-in for the game's ClientLevel: the world the client shows.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    /** The game closes the world's connection here; the stand-in world has none, Minecraft.disconnect drops it. */
    public void disconnect() {}
}
