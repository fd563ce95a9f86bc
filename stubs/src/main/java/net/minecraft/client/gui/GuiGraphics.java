// Stand-in for the game's GuiGraphics: paints nothing, prints each text as "x,y text" in screen
// coordinates, and warns once for each texture or font that is missing from the classpath.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private static final Set<String> WARNED = new HashSet<>();
    private final PoseStack pose = new PoseStack();
    private final PrintStream out;

    public GuiGraphics(PrintStream out) { this.out = out; }

    public PoseStack pose() { return pose; }

    /**
     * Returns nothing, where the game's drawString returns an int.
     */
    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        ResourceLocation f = text.getStyle().font();
        if (f != null) checkResource(f.namespace(), "font/" + f.path() + ".json");
        out.println(pose.x(x) + "," + pose.y(y) + " " + text.getString());
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {}

    public void renderOutline(int x, int y, int width, int height, int color) {}

    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                     int uWidth, int vHeight, int textureWidth, int textureHeight) {
        checkResource(texture.namespace(), texture.path());
    }

    private void checkResource(String namespace, String path) {
        String name = "assets/" + namespace + "/" + path;
        if (GuiGraphics.class.getClassLoader().getResource(name) == null && WARNED.add(name)) {
            out.println("warning: missing resource " + name);
        }
    }
}
