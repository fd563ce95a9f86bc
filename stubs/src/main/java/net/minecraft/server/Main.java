// Stand-in for the game's server: answers status pings only, writing "ONLINE MAX" and a newline to
// each connection on 127.0.0.1:PORT.
package net.minecraft.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class Main {
    private Main() {}

    /** PORT ONLINE MAX */
    public static void main(String[] args) throws IOException {
        byte[] reply = (Integer.parseInt(args[1]) + " " + Integer.parseInt(args[2]) + "\n").getBytes(StandardCharsets.UTF_8);
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("Status server on 127.0.0.1:" + server.getLocalPort());
            while (true) {
                try (Socket s = server.accept(); OutputStream out = s.getOutputStream()) {
                    out.write(reply);
                }
            }
        }
    }
}
