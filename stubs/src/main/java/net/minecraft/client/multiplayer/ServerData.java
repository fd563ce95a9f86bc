// Stand-in for the game's ServerData: a server's name, address and last status.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.status.ServerStatus;

public class ServerData {
    public enum Type { OTHER }

    public String name;
    public String ip;
    public ServerStatus.Players players;
    public long ping;

    public ServerData(String name, String ip, Type type) {
        this.name = name;
        this.ip = ip;
    }
}
