// Stand-in for the game's ServerAddress: a host and port, 25565 when none is given.
package net.minecraft.client.multiplayer.resolver;

import com.google.common.net.HostAndPort;
import com.google.common.net.InetAddresses;
import com.google.common.net.InternetDomainName;

public final class ServerAddress {
    private final HostAndPort hostAndPort;

    private ServerAddress(HostAndPort hostAndPort) { this.hostAndPort = hostAndPort; }

    public static ServerAddress parseString(String address) {
        return new ServerAddress(HostAndPort.fromString(address).withDefaultPort(25565));
    }

    /** A host name or IP address, with an optional numeric port. */
    public static boolean isValidAddress(String address) {
        try {
            String host = HostAndPort.fromString(address).getHost();
            return InternetDomainName.isValid(host) || InetAddresses.isInetAddress(host);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public String getHost() { return hostAndPort.getHost(); }

    public int getPort() { return hostAndPort.getPort(); }
}
