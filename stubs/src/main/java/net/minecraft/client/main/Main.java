// Stand-in for the game's client launcher: does the loader's and the game's part for one mod, in
// the game directory run/, then takes one command a line from standard input and draws after each.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        Minecraft mc = start(Path.of("run"), Class.forName(args[0]), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        mc.draw();
        for (String line; mc.isRunning() && (line = in.readLine()) != null; ) {
            run(mc, line.strip());
            if (mc.isRunning()) mc.draw();
        }
    }

    /**
     * Makes the game in gameDirectory, constructs the mod class with a new mod bus and its
     * container, loads the mod's configs from gameDirectory/config and opens the title screen.
     */
    public static Minecraft start(Path gameDirectory, Class<?> modClass, PrintStream out) throws Exception {
        // The event bus logs through Log4j; the game would bring its logging backend.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Minecraft mc = new Minecraft(gameDirectory, out);
        String modId = modClass.getAnnotation(Mod.class).value();
        ModContainer container = new ModContainer(modId, new DefaultArtifactVersion(version(modId)));
        ModList.get().add(container);
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        container.loadConfigs(gameDirectory.resolve("config"));
        mc.setScreen(null);
        return mc;
    }

    /** The mod's version in META-INF/neoforge.mods.toml. */
    private static String version(String modId) throws Exception {
        try (InputStream meta = Main.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            if (meta == null) return "0";
            List<Config> mods = new TomlParser().parse(meta).get("mods");
            for (Config mod : mods) if (modId.equals(mod.get("modId"))) return mod.get("version");
            return "0";
        }
    }

    /** click X Y, type TEXT, key CODE, tick N, size W H, quit. */
    public static void run(Minecraft mc, String command) throws InterruptedException {
        String[] w = command.split(" ", 2);
        String[] n = w.length > 1 ? w[1].split(" ") : new String[0];
        switch (w[0]) {
            case "click" -> mc.click(Integer.parseInt(n[0]), Integer.parseInt(n[1]));
            case "type" -> mc.type(w.length > 1 ? w[1] : "");
            case "key" -> mc.keyPress(Integer.parseInt(n[0]));
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(n[0]); i++) {
                    Thread.sleep(50);
                    mc.tick();
                }
            }
            case "size" -> mc.resizeWindow(Integer.parseInt(n[0]), Integer.parseInt(n[1]));
            case "quit" -> mc.stop();
            default -> System.out.println("commands: click X Y, type TEXT, key CODE, tick N, size W H, quit");
        }
    }
}
