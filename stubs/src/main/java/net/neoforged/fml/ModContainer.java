// Stand-in for NeoForge's ModContainer: a loaded mod, its metadata and its registered configs.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforgespi.language.IModInfo;

import org.apache.maven.artifact.versioning.ArtifactVersion;

public class ModContainer {
    private final String modId;
    private final IModInfo info;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(String modId, ArtifactVersion version) {
        this.modId = modId;
        this.info = () -> version;
    }

    public String getModId() { return modId; }

    public IModInfo getModInfo() { return info; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }

    /** Loads each registered config from {@code <modid>-<type>.toml} in the given folder. */
    public void loadConfigs(Path folder) {
        configs.forEach((type, spec) ->
                spec.load(folder.resolve(modId + "-" + type.name().toLowerCase() + ".toml")));
    }
}
