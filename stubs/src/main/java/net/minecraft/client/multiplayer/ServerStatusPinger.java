// Stand-in for the game's ServerStatusPinger: asks a server for its player counts; each reply waits
// here until tick() applies it.
package net.minecraft.client.multiplayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.protocol.status.ServerStatus;

public class ServerStatusPinger {
    private static final int TIMEOUT_MS = 3000;
    private final Queue<Runnable> replies = new ConcurrentLinkedQueue<>();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    /**
     * Resolves the host (an unknown host throws), connects and reads the line "online max"; a
     * refused, silent or garbled server counts as failed.
     */
    public void pingServer(ServerData data, Runnable onUpdated, Runnable onFailed) throws UnknownHostException {
        ServerAddress address = ServerAddress.parseString(data.ip);
        InetAddress host = InetAddress.getByName(address.getHost());
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            open.add(socket);
            socket.connect(new InetSocketAddress(host, address.getPort()), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            String[] reply = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                    StandardCharsets.UTF_8)).readLine().trim().split(" ");
            ServerStatus.Players players = new ServerStatus.Players(Integer.parseInt(reply[0]), Integer.parseInt(reply[1]));
            long ping = (System.nanoTime() - start) / 1_000_000;
            replies.add(() -> {
                data.players = players;
                data.ping = ping;
                onUpdated.run();
            });
        } catch (IOException | RuntimeException e) {
            replies.add(onFailed);
        } finally {
            open.removeIf(Socket::isClosed);
        }
    }

    public void tick() {
        for (Runnable r; (r = replies.poll()) != null; ) r.run();
    }

    /** Drops the waiting replies and closes the connections still open. */
    public void removeAll() {
        replies.clear();
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closing
            }
        }
        open.clear();
    }
}
