package com.weldarex.ui;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/**
 * Bouton maison aux couleurs de la charte. Quatre genres :
 *
 *  - MENU : ligne avec titre, sous-titre facultatif et texte à droite facultatif.
 *  - PRIMAIRE : le même, avec une bande colorée à gauche et un titre en gras.
 *  - CADRE : rectangle encadré qui se remplit à la sélection.
 *  - LIEN : texte seul souligné au survol.
 */
public class Bouton extends AbstractButton {

    public enum Genre { MENU, PRIMAIRE, CADRE, LIEN }

    private final Genre genre;
    private final Runnable action;
    private Supplier<String> sousTitre = null;          // MENU / PRIMAIRE : ligne du dessous
    /**
     * Suppliers are read on every frame, so subtitle text and colour can change without
     * rebuilding.
     */
    private Supplier<Integer> couleurSousTitre = () -> Charte.DOUX;
    private int accent = Charte.ORANGE;                 // PRIMAIRE : couleur de la bande
    private String droite = null;                       // MENU / PRIMAIRE : petit texte à droite

    public Bouton(int x, int y, int l, int h, String texte, Genre genre, Runnable action) {
        super(x, y, l, h, Component.literal(texte));
        this.genre = genre;
        this.action = action;
    }

    public Bouton sousTitre(Supplier<String> s, Supplier<Integer> couleur) {
        this.sousTitre = s;
        this.couleurSousTitre = couleur;
        return this;
    }

    public Bouton accent(int c) { this.accent = c; return this; }

    public Bouton droite(String s) { this.droite = s; return this; }

    @Override
    public void onPress() { action.run(); }

    @Override
    protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
        Font f = Minecraft.getInstance().font;
        // Disabled buttons never show hover or focus styling.
        boolean s = active && isHoveredOrFocused();
        int x = getX(), y = getY(), l = getWidth(), h = getHeight();
        int encre = active ? Charte.ENCRE : Charte.FILET_FORT;
        String t = getMessage().getString();

        switch (genre) {
            case MENU, PRIMAIRE -> {
                if (s) g.fill(x, y, x + l, y + h, Charte.SURVOL);
                // bande d'accent : permanente sur le primaire, au survol sur le reste
                boolean prim = genre == Genre.PRIMAIRE;
                // Primary buttons always show a 3 px band in their accent colour. Other rows get a
                // 2 px ink band only while highlighted.
                if (prim || s) g.fill(x, y, x + (prim ? 3 : 2), y + h, prim ? accent : Charte.ENCRE);
                int tx = x + 12;
                if (sousTitre != null) {
                    // Two lines placed around the middle: with h = 20, the title sits at y and the
                    // subtitle at y + 12.
                    Charte.texte(g, f, Charte.gras(t), tx, y + h / 2 - 10, encre);
                    Charte.texte(g, f, Charte.txt(sousTitre.get()), tx, y + h / 2 + 2,
                            couleurSousTitre.get());
                } else {
                    // (h - 8) / 2 centres 8 px glyphs; with h = 20 that is an offset of 6.
                    Charte.texte(g, f, prim ? Charte.gras(t) : Charte.txt(t),
                            tx, y + (h - 8) / 2, encre);
                }
                if (droite != null) {
                    Component d = Charte.txt(droite);
                    // Ends 22 px from the edge to leave room for the hover arrow drawn at l - 14.
                    Charte.texte(g, f, d, x + l - 22 - f.width(d), y + (h - 8) / 2, Charte.DOUX);
                }
                if (s) Charte.texte(g, f, Charte.txt("→"), x + l - 14, y + (h - 8) / 2, Charte.ENCRE);
                // Separator on the button's own last pixel row, so stacked rows do not double it.
                Charte.filet(g, x, x + l, y + h - 1, Charte.FILET);
            }
            case CADRE -> {
                // rempli à l'encre au survol/sélection, contour fin
                if (s) g.fill(x, y, x + l, y + h, Charte.ENCRE);
                else g.fill(x, y, x + l, y + h, Charte.CARTE);
                g.renderOutline(x, y, l, h, s ? Charte.ENCRE : Charte.FILET_FORT);
                Component c = Charte.txt(t);
                // Inverted on highlight: paper-coloured text on the ink fill.
                Charte.texte(g, f, c, x + (l - f.width(c)) / 2, y + (h - 8) / 2,
                        s ? Charte.PAPIER : encre);
            }
            case LIEN -> {
                Component c = Charte.txt(t);
                Charte.texte(g, f, c, x, y + (h - 8) / 2, s ? Charte.ENCRE : Charte.DOUX);
                // Underline 9 px below the text top, one pixel under the glyphs.
                if (s) Charte.filet(g, x, x + f.width(c), y + (h - 8) / 2 + 9, Charte.ENCRE);
            }
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput out) {
        defaultButtonNarrationText(out);
    }
}
