// Stand-in for NeoForge's Dist: the side that a mod runs on.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
