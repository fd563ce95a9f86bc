package com.weldarex.ui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

/**
 * Charte graphique de Gastinel Client : couleurs ARGB, polices et
 * aides de mise en forme communes aux écrans.
 */
public final class Charte {

    /**
     * Static helpers only; no instances.
     */
    private Charte() {}

    // --- Couleurs (ARGB) ----------------------------------------------------
    public static final int PAPIER = 0xFFF2F0E6;       // fond principal
    public static final int CARTE = 0xFFF8F7F1;        // panneaux sur le fond
    public static final int SURVOL = 0xFFE9E5D9;       // teinte d'état au survol
    public static final int ENCRE = 0xFF2D2A26;        // texte principal, filets sélection
    public static final int DOUX = 0xFF6F6A61;         // texte secondaire / pied de page
    public static final int FILET = 0xFFDAD5C8;        // séparateurs fins
    public static final int FILET_FORT = 0xFFB9B1A0;   // contours de boutons secondaires
    public static final int ORANGE = 0xFFE8590C;       // accent par défaut des boutons primaires
    public static final int VERT = 0xFF2B8A3E;
    public static final int ROUGE = 0xFFC92A2A;

    // --- Polices ------------------------------------------------------------
    public static final ResourceLocation INTER = rl("inter");
    public static final ResourceLocation INTER_GRAS = rl("inter_gras");
    public static final ResourceLocation INTER_TITRE = rl("inter_titre");

    // --- Fond -----------------------------------------------------------------
    /** Image de fond des écrans (1920 × 1080). */
    public static final ResourceLocation FOND = rl("textures/gui/fond.png");
    private static final int FOND_L = 1920, FOND_H = 1080;

    private static ResourceLocation rl(String chemin) {
        // Every resource lives under the weldarex namespace.
        return ResourceLocation.fromNamespaceAndPath("weldarex", chemin);
    }

    // --- Styles ----------------------------------------------------------------

    /** Texte courant en police Inter. */
    public static MutableComponent txt(String s) {
        return Component.literal(s).withStyle(st -> st.withFont(INTER));
    }

    /** Texte en gras. */
    public static MutableComponent gras(String s) {
        return Component.literal(s).withStyle(st -> st.withFont(INTER_GRAS));
    }

    /** Texte en police de titre. */
    public static MutableComponent titre(String s) {
        return Component.literal(s).withStyle(st -> st.withFont(INTER_TITRE));
    }

    // --- Mise en forme ----------------------------------------------------------

    /** Dessine du texte sans l'ombre portée Minecraft. */
    public static void texte(GuiGraphics g, Font f, Component c, int x, int y, int couleur) {
        // false turns off the drop shadow.
        g.drawString(f, c, x, y, couleur, false);
    }

    /**
     * Grand titre : le texte en police de titre est dessiné à sa taille native
     * puis agrandi géométriquement par l'échelle donnée.
     */
    public static void grandTitre(GuiGraphics g, Font f, String s, int x, int y, float echelle, int couleur) {
        // Push and pop keep the scale from leaking into later drawing.
        g.pose().pushPose();
        g.pose().translate(x, y, 0.0F);
        // The translate comes first, so x and y stay in screen units and only the glyphs grow. At
        // echelle 2, text drawn at (10, 10) starts there at double size.
        g.pose().scale(echelle, echelle, 1f);
        g.drawString(f, titre(s), 0, 0, couleur, false);
        g.pose().popPose();
    }

    /**
     * Le fond des écrans : remplissage papier, puis l'image de fond collée à
     * droite et centrée en hauteur.
     */
    public static void fond(GuiGraphics g, int largeurEcran, int hauteurEcran) {
        // Drawn first so the image lands on top of it.
        g.fill(0, 0, largeurEcran, hauteurEcran, PAPIER);
        // Dimensionnée pour couvrir tout l'écran en gardant ses proportions.
        float k = Math.max((float) largeurEcran / FOND_L, (float) hauteurEcran / FOND_H);
        int dw = Math.round(FOND_L * k), dh = Math.round(FOND_H * k);
        // Anchored on the right edge, so the overflow is cut on the left: in that example x = 1000
        // - 1422 = -422. The whole texture is stretched to dw × dh.
        g.blit(FOND, largeurEcran - dw, (hauteurEcran - dh) / 2, dw, dh,
                0.0F, 0.0F, FOND_L, FOND_H, FOND_L, FOND_H);
    }

    /** Filet horizontal fin (séparateurs internes). */
    public static void filet(GuiGraphics g, int x1, int x2, int y, int couleur) {
        // One pixel high, from x1 up to but not including x2.
        g.fill(x1, y, x2, y + 1, couleur);
    }
}
