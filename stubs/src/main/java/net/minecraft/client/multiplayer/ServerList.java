// Stand-in for the game's ServerList: the saved servers, kept in servers.txt in the game directory,
// one "name<TAB>address" a line.
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class ServerList {
    private final Path file;
    private final List<ServerData> servers = new ArrayList<>();

    public ServerList(Minecraft minecraft) { file = minecraft.gameDirectory.resolve("servers.txt"); }

    public void load() {
        servers.clear();
        try {
            if (!Files.exists(file)) return;
            for (String line : Files.readAllLines(file)) {
                String[] f = line.split("\t", 2);
                if (f.length == 2) servers.add(new ServerData(f[0], f[1], ServerData.Type.OTHER));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        for (ServerData d : servers) lines.add(d.name + "\t" + d.ip);
        try {
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int size() { return servers.size(); }

    public ServerData get(int index) { return servers.get(index); }

    public ServerData get(String ip) {
        for (ServerData d : servers) if (d.ip.equals(ip)) return d;
        return null;
    }

    /** hidden is the game's flag for entries kept out of the list screen; none are here. */
    public void add(ServerData data, boolean hidden) { servers.add(data); }
}
