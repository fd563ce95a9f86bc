// Stand-in for the game's IntegratedServer: the local world's server, which can be opened to LAN.
package net.minecraft.client.server;

import net.minecraft.world.level.storage.WorldData;

public class IntegratedServer {
    private final WorldData worldData;
    private boolean published;

    public IntegratedServer(String levelName) { worldData = () -> levelName; }

    public WorldData getWorldData() { return worldData; }

    public boolean isPublished() { return published; }

    public void publish() { published = true; }
}
