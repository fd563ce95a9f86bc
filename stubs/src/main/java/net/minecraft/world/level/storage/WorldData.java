// Stand-in for the game's WorldData: a world's saved data, only its name.
package net.minecraft.world.level.storage;

public interface WorldData {
    String getLevelName();
}
