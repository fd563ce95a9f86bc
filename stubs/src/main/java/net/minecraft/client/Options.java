// Stand-in for the game's Options: the options that WeldaRex sets, loaded from and saved to
// options.txt in the game directory, one "key:value" a line.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundSource;

public class Options {
    private final Path file;
    private final List<OptionInstance<?>> all = new ArrayList<>();
    private final OptionInstance<Integer> renderDistance = add("renderDistance", 12, new OptionInstance.IntRange(2, 32));
    private final OptionInstance<Integer> fov = add("fov", 70, new OptionInstance.IntRange(30, 110));
    private final OptionInstance<Double> gamma = add("gamma", 0.5, null);
    private final OptionInstance<Integer> guiScale;
    private final OptionInstance<Boolean> fullscreen = add("fullscreen", false, null);
    private final OptionInstance<Boolean> enableVsync = add("enableVsync", true, null);
    private final Map<SoundSource, OptionInstance<Double>> volumes = new EnumMap<>(SoundSource.class);
    private final OptionInstance<Double> sensitivity = add("mouseSensitivity", 0.5, null);

    public Options(Minecraft minecraft, Path gameDirectory) {
        guiScale = add("guiScale", 0, new OptionInstance.ClampingLazyMaxIntRange(0, minecraft::maxGuiScale));
        for (SoundSource s : SoundSource.values()) {
            volumes.put(s, add("soundCategory_" + s.name().toLowerCase(), 1.0, null));
        }
        file = gameDirectory.resolve("options.txt");
        load();
    }

    private <T> OptionInstance<T> add(String key, T value, OptionInstance.ValueSet<T> values) {
        OptionInstance<T> o = new OptionInstance<>(key, value, values);
        all.add(o);
        return o;
    }

    public OptionInstance<Integer> renderDistance() { return renderDistance; }

    public OptionInstance<Integer> fov() { return fov; }

    public OptionInstance<Double> gamma() { return gamma; }

    public OptionInstance<Integer> guiScale() { return guiScale; }

    public OptionInstance<Boolean> fullscreen() { return fullscreen; }

    public OptionInstance<Boolean> enableVsync() { return enableVsync; }

    public OptionInstance<Double> getSoundSourceOptionInstance(SoundSource source) { return volumes.get(source); }

    public OptionInstance<Double> sensitivity() { return sensitivity; }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void load() {
        try {
            if (!Files.exists(file)) return;
            for (String line : Files.readAllLines(file)) {
                String[] kv = line.split(":", 2);
                for (OptionInstance o : all) {
                    if (kv.length < 2 || !o.key.equals(kv[0])) continue;
                    Object v = o.get();
                    // A value that does not parse throws out of the constructor here, while the
                    // game's Options catches a failed load and logs it.
                    o.set(v instanceof Integer ? Integer.valueOf(kv[1]) : v instanceof Double
                            ? Double.valueOf(kv[1]) : (Object) Boolean.valueOf(kv[1]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        for (OptionInstance<?> o : all) lines.add(o.key + ":" + o.get());
        try {
            // Only these options are written, where the game writes all of its options and a
            // version line.
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
