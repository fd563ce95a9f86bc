// Stand-in for NeoForge's ModConfig: only the config types.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type { CLIENT }

    private ModConfig() {}
}
