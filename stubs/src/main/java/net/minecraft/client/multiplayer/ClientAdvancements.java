// Stand-in for the game's ClientAdvancements: the player's advancements, none here.
package net.minecraft.client.multiplayer;

public class ClientAdvancements {}
