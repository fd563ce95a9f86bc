// Stand-in for the game's StatsCounter: the player's statistics, none here.
package net.minecraft.stats;

public class StatsCounter {}
