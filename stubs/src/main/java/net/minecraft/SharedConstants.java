// Stand-in for the game's SharedConstants: the game's version.
package net.minecraft;

public final class SharedConstants {
    private SharedConstants() {}

    public static WorldVersion getCurrentVersion() { return () -> "1.21.1"; }
}
