/*
 * Pause menu drawn as a light side panel over the running game. init and render both place content
 * from haut(), whose block height depends on the same lanPossible() test as the optional button,
 * keeping the title and buttons aligned. Sub-screens receive this as parent to return here, Esc
 * and Reprendre go back to the game, and quitter ends the session and opens AccueilScreen.
 */
package com.weldarex.ecrans;

import com.weldarex.ui.Bouton;
import com.weldarex.ui.Charte;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.GenericMessageScreen;
import net.minecraft.client.gui.screens.ShareToLanScreen;
import net.minecraft.client.gui.screens.achievement.StatsScreen;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.gui.ModListScreen;

/**
 * Menu pause dans la charte Gastinel : un panneau latéral clair par-dessus le jeu, qui
 * reste visible à côté sous un voile léger.
 */
public class PauseGastinel extends EcranGastinel {

    /**
     * The vanilla translation key shown while a local world saves.
     */
    private static final Component SAUVEGARDE = Component.translatable("menu.savingLevel");

    public PauseGastinel() {
        super("Pause", null);
    }

    /** Largeur du panneau latéral. */
    private int panneau() {
        // The column plus a margin on each side, capped at the screen width.
        return Math.min(width, colonne() + 2 * marge());
    }

    /** Haut du bloc titre + boutons, centré verticalement. */
    private int haut() {
        // n counts the 20 px rows, with one more when LAN is offered. For example, with LAN, n=6
        // gives bloc=76+120+12+20=228, so on a 300 px screen the top is (300-228)/2=36.
        int n = 5 + (lanPossible() ? 1 : 0);
        int bloc = 76 + n * 20 + 12 + 20;
        return Math.max(14, (height - bloc) / 2);
    }

    @Override
    protected void init() {
        int m = marge();
        int l = colonne();
        int y = haut() + 46;

        // Chooses the label of the last button: save and quit locally, disconnect otherwise.
        boolean solo = minecraft.isLocalServer();

        addRenderableWidget(new Bouton(m, y, l, 30, "Reprendre", Bouton.Genre.PRIMAIRE,
                this::reprendre)
                .sousTitre(this::lieu, () -> Charte.DOUX));
        y += 30;
        addRenderableWidget(new Bouton(m, y, l, 20, "Options", Bouton.Genre.MENU,
                () -> minecraft.setScreen(new OptionsSimplesScreen(this))));
        y += 20;
        addRenderableWidget(new Bouton(m, y, l, 20, "Progrès", Bouton.Genre.MENU,
                () -> minecraft.setScreen(new AdvancementsScreen(
                        minecraft.player.connection.getAdvancements(), this))));
        y += 20;
        addRenderableWidget(new Bouton(m, y, l, 20, "Statistiques", Bouton.Genre.MENU,
                () -> minecraft.setScreen(new StatsScreen(this, minecraft.player.getStats()))));
        y += 20;
        // Only shown for an integrated server not already opened to LAN, so opening it once hides
        // the button on the next init.
        if (lanPossible()) {
            addRenderableWidget(new Bouton(m, y, l, 20, "Ouvrir en réseau local", Bouton.Genre.MENU,
                    () -> minecraft.setScreen(new ShareToLanScreen(this))));
            y += 20;
        }
        addRenderableWidget(new Bouton(m, y, l, 20, "Mods", Bouton.Genre.MENU,
                () -> minecraft.setScreen(new ModListScreen(this))));
        // 20 px for the Mods button plus a 12 px gap that sets the quit button apart.
        y += 32;
        addRenderableWidget(new Bouton(m, y, l, 20,
                solo ? "Sauvegarder et quitter" : "Se déconnecter",
                Bouton.Genre.PRIMAIRE, this::quitter).accent(Charte.ROUGE));
    }

    private boolean lanPossible() {
        return minecraft.hasSingleplayerServer()
                && !minecraft.getSingleplayerServer().isPublished();
    }

    /** Ligne de contexte : le monde en solo, le nom du serveur sinon. */
    private String lieu() {
        if (minecraft.hasSingleplayerServer()) {
            return "Monde : " + minecraft.getSingleplayerServer().getWorldData().getLevelName();
        }
        ServerData d = minecraft.getCurrentServer();
        // Falls back to "Multijoueur" when no current server entry exists.
        return d != null ? d.name : "Multijoueur";
    }

    private void reprendre() {
        // Closing the screen returns control to the game, and grabMouse captures the cursor again
        // for play.
        minecraft.setScreen(null);
        minecraft.mouseHandler.grabMouse();
    }

    /** Déconnecte (avec sauvegarde en solo), puis ouvre l'accueil Gastinel. */
    private void quitter() {
        // Read before the world is torn down, since the disconnect calls change the session this
        // test looks at.
        boolean local = minecraft.isLocalServer();
        minecraft.level.disconnect();
        if (local) {
            // Locally, the saving message is shown while the world shuts down.
            minecraft.disconnect(new GenericMessageScreen(SAUVEGARDE));
        } else {
            minecraft.disconnect();
        }
        // Opens the mod's home screen directly rather than the vanilla one.
        minecraft.setScreen(new AccueilScreen());
    }

    @Override
    public void onClose() {
        // Esc resumes play, since the parent is null.
        reprendre();
    }

    @Override
    public void renderBackground(GuiGraphics g, int mx, int my, float pt) {
        // super is not called, so the world stays visible: a black layer with alpha 0x33 covers
        // everything, then the opaque-looking panel and a one-pixel rule at its right edge.
        int p = panneau();
        // Voile léger sur tout l'écran, panneau clair à gauche, filet sombre à sa droite.
        g.fill(0, 0, width, height, 0x33000000);
        g.fill(0, 0, p, height, 0xF2F2F0E6);
        g.fill(p, 0, p + 1, height, Charte.ENCRE);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);

        int m = marge();
        int l = colonne();
        // The same top as init uses, so the 46 px title block ends where the first button begins.
        int y = haut();
        Charte.texte(g, font, Charte.gras("GASTINEL"), m, y, Charte.ORANGE);
        Charte.grandTitre(g, font, "Pause", m - 1, y + 12, 3f, Charte.ENCRE);
        Charte.filet(g, m, m + l, y + 45, Charte.ENCRE);
    }
}
