// Stand-in for the game's ConnectScreen: prints where it connects and enters that server without
// contacting it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;

public final class ConnectScreen {
    private ConnectScreen() {}

    /** transferState is the game's TransferState, always null here. */
    public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address,
                                       ServerData data, boolean quickPlay, Object transferState) {
        System.out.println("Connecting to " + address.getHost() + ":" + address.getPort());
        minecraft.enterServer(data);
    }
}
