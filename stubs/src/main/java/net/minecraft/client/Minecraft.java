// Stand-in for the game's Minecraft client: its screen, window, world and servers, without a
// renderer; the launcher (net.minecraft.client.main.Main) drives it.
package net.minecraft.client;

import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;

    public final Path gameDirectory;
    private final PrintStream out;
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Options options;
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    private IntegratedServer singleplayerServer;
    private ServerData currentServer;
    private boolean running = true;
    private int windowWidth = 854, windowHeight = 480, guiWidth, guiHeight;
    private int mouseX, mouseY;

    /** Draws to out. */
    public Minecraft(Path gameDirectory, PrintStream out) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.out = out;
        this.options = new Options(this, gameDirectory);
        resizeDisplay();
    }

    public static Minecraft getInstance() { return instance; }

    /** No screen and no world means the title screen; a listener of ScreenEvent.Opening may swap it. */
    public void setScreen(Screen newScreen) {
        if (newScreen == null && level == null) newScreen = new TitleScreen();
        if (newScreen != null) newScreen = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(newScreen)).getNewScreen();
        if (screen != null) screen.removed();
        screen = newScreen;
        if (screen != null) {
            mouseHandler.releaseMouse();
            screen.init(this, guiWidth, guiHeight);
        }
    }

    public boolean isRunning() { return running; }

    public void stop() { running = false; }

    /** The largest GUI scale that keeps the GUI at least 320×240. */
    int maxGuiScale() {
        int scale = 1;
        while (windowWidth / (scale + 1) >= 320 && windowHeight / (scale + 1) >= 240) scale++;
        return scale;
    }

    public void resizeDisplay() {
        int option = options.guiScale().get(), max = maxGuiScale();
        int scale = option == 0 ? max : Math.min(option, max);
        guiWidth = (windowWidth + scale - 1) / scale;
        guiHeight = (windowHeight + scale - 1) / scale;
        if (screen != null) screen.resize(this, guiWidth, guiHeight);
    }

    public void resizeWindow(int width, int height) {
        windowWidth = width;
        windowHeight = height;
        resizeDisplay();
    }

    public boolean isLocalServer() { return singleplayerServer != null; }

    public boolean hasSingleplayerServer() { return singleplayerServer != null; }

    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }

    public ServerData getCurrentServer() { return currentServer; }

    public void enterWorld(String levelName) {
        singleplayerServer = new IntegratedServer(levelName);
        enter();
    }

    public void enterServer(ServerData server) {
        currentServer = server;
        enter();
    }

    private void enter() {
        level = new ClientLevel();
        player = new LocalPlayer();
        setScreen(null);
    }

    /** Leaves the world; the next screen, such as a saving message, is drawn while the world closes. */
    public void disconnect(Screen nextScreen) {
        level = null;
        player = null;
        singleplayerServer = null;
        currentServer = null;
        setScreen(nextScreen);
        if (nextScreen != null) draw();
    }

    public void disconnect() { disconnect(null); }

    /** Ticks the open screen. */
    public void tick() {
        if (screen != null) screen.tick();
    }

    public void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        if (screen != null) screen.mouseClicked(x, y, 0);
    }

    /** A key goes to the open screen; in a world with no screen, Esc (256) opens the pause menu. */
    public void keyPress(int key) {
        if (screen != null) screen.keyPressed(key, 0, 0);
        else if (key == 256 && level != null) setScreen(new PauseScreen(true));
    }

    public void type(String text) {
        for (char c : text.toCharArray()) if (screen != null) screen.charTyped(c, 0);
    }

    /** Prints "== <screen> <width>x<height>" and the screen's text, or "== in game". */
    public void draw() {
        if (screen == null) {
            out.println("== in game" + (mouseHandler.isMouseGrabbed() ? " (mouse grabbed)" : ""));
            return;
        }
        out.println("== " + screen.getClass().getSimpleName() + " " + guiWidth + "x" + guiHeight);
        screen.render(new GuiGraphics(out), mouseX, mouseY, 0);
    }
}
