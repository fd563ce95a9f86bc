// Stand-in for the game's SoundSource: the sound categories with a volume.
package net.minecraft.sounds;

public enum SoundSource { MASTER, MUSIC, BLOCKS }
