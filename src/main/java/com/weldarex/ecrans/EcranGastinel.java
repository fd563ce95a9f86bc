package com.weldarex.ecrans;

import com.weldarex.WeldaRex;
import com.weldarex.ui.Bouton;
import com.weldarex.ui.Charte;

import net.minecraft.SharedConstants;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModList;

import org.jetbrains.annotations.Nullable;

/**
 * Base de tous les écrans du client : marges, colonne, titraille, pied de page et
 * arrière-plan communs.
 */
public abstract class EcranGastinel extends Screen {

    /**
     * This is null for root screens; onClose then closes to no screen.
     */
    @Nullable
    protected final Screen parent;

    protected EcranGastinel(String titre, @Nullable Screen parent) {
        super(Component.literal(titre));
        this.parent = parent;
    }

    /** Marge horizontale standard (≥ 16 px, ~6 % sur grand écran). */
    protected int marge() {
        // width 640 gives 40. Below 256 px the margin stays at 16.
        return Math.max(16, width / 16);
    }

    /** Largeur de colonne standard, bornée pour rester lisible. */
    protected int colonne() {
        // width 500 gives 180. The column is held at 170 up to about 472 px and caps at 240 from
        // about 667 px.
        return Math.min(240, Math.max(170, (int) (width * 0.36f)));
    }

    /** Lien texte de la largeur de son libellé. */
    protected Bouton lien(int x, int y, String texte, Runnable action) {
        // The width is measured on Charte.txt so it matches how the label is drawn.
        int l = font.width(Charte.txt(texte));
        return addRenderableWidget(new Bouton(x, y, l, 12, texte, Bouton.Genre.LIEN, action));
    }

    @Override
    public void renderBackground(GuiGraphics g, int mx, int my, float pt) {
        // A loaded level means a game is running behind the screen.
        if (minecraft != null && minecraft.level != null) {
            // En partie : voile clair presque opaque par-dessus le monde.
            g.fill(0, 0, width, height, 0xF0F2F0E6);
        } else {
            Charte.fond(g, width, height);
        }
    }

    /** Dessine la titraille commune (petit surtitre en capitales + grand titre + filet). */
    protected int entete(GuiGraphics g, int x, int y, String surtitre, String titre) {
        Charte.texte(g, font, Charte.gras(surtitre.toUpperCase()), x, y, Charte.ORANGE);
        Charte.grandTitre(g, font, titre, x, y + 14, 2f, Charte.ENCRE);
        Charte.filet(g, x, x + colonne(), y + 38, Charte.ENCRE);
        // 46 is the height of the title block, the same offset the screens add before their first
        // button.
        return y + 46;
    }

    /** Ligne de version / marque en bas de l'écran. */
    protected void piedDePage(GuiGraphics g) {
        int m = marge();
        int y = height - 18;
        Charte.filet(g, m, width - m, y - 5, Charte.FILET);
        String v = ModList.get().getModContainerById(WeldaRex.MODID)
                .map(c -> c.getModInfo().getVersion().toString()).orElse("?");
        Charte.texte(g, font,
                Charte.txt("Minecraft " + SharedConstants.getCurrentVersion().getName()
                        + "  ·  WeldaRex " + v),
                m, y, Charte.DOUX);
    }

    @Override
    public void onClose() {
        // A null parent closes the screen entirely.
        minecraft.setScreen(parent);
    }
}
