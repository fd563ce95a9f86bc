// Stand-in for the game's WorldVersion: the game's version.
package net.minecraft;

public interface WorldVersion {
    String getName();
}
