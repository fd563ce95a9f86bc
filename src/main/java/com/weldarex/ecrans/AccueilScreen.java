/*
 * Home screen. init finds or builds the server entry, lays out the button column and starts a
 * status ping on a background thread. The ping thread writes etat and couleurEtat, or the
 * ServerData fields, and the main button's subtitle reads them every frame through
 * sousTitreServeur. tick drives the pinger and removed drops its pending pings, so the two
 * overrides must stay paired with lancerPing.
 */
package com.weldarex.ecrans;

import com.weldarex.Config;
import com.weldarex.core.Libelles;
import com.weldarex.ui.Bouton;
import com.weldarex.ui.Charte;

import java.net.UnknownHostException;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.client.multiplayer.ServerStatusPinger;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.neoforged.neoforge.client.gui.ModListScreen;

/**
 * Écran d'accueil dans la charte Gastinel : navigation directe vers le serveur principal
 * avec son statut en ligne, et vers le monde local.
 */
public class AccueilScreen extends EcranGastinel {

    /**
     * One pinger per screen instance. tick() and removeAll() act on this same object.
     */
    private final ServerStatusPinger pinger = new ServerStatusPinger();
    private ServerData gastinel;
    /**
     * Volatile because the ping thread writes these while the render thread reads them.
     */
    private volatile String etat = "Recherche du serveur…";
    private volatile int couleurEtat = Charte.DOUX;

    public AccueilScreen() {
        super("Accueil", null);
    }

    @Override
    protected void init() {
        gastinel = serveurGastinel();

        int m = marge();
        int l = colonne();
        int bloc = 162; // titraille (46) + boutons (116)
        // Buttons total 116 px (21+32+21+21+21) under a 46 px title. For example, with height 240,
        // (240-24-162)/2 = 27, so the title starts at 27 and the first button at 73.
        int y = Math.max(14, (height - 24 - bloc) / 2) + 46;

        addRenderableWidget(new Bouton(m, y, l, 21, "Solo", Bouton.Genre.MENU,
                () -> minecraft.setScreen(new SelectWorldScreen(this))));
        y += 21;
        addRenderableWidget(new Bouton(m, y, l, 32, Config.nom(), Bouton.Genre.PRIMAIRE,
                this::rejoindreGastinel)
                .sousTitre(this::sousTitreServeur, () -> couleurEtat));
        y += 32;
        addRenderableWidget(new Bouton(m, y, l, 21, "Autres serveurs", Bouton.Genre.MENU,
                () -> minecraft.setScreen(new ServeursScreen(this))));
        y += 21;
        addRenderableWidget(new Bouton(m, y, l, 21, "Options", Bouton.Genre.MENU,
                () -> minecraft.setScreen(new OptionsSimplesScreen(this))));
        y += 21;
        addRenderableWidget(new Bouton(m, y, l, 21, "Quitter", Bouton.Genre.MENU,
                () -> minecraft.stop()));

        String mods = "Mods";
        lien(width - m - font.width(Charte.txt(mods)), height - 20, mods,
                () -> minecraft.setScreen(new ModListScreen(this)));

        // init runs again on every resize, so the status is reset and a fresh ping is started each
        // time.
        etat = "Recherche du serveur…";
        couleurEtat = Charte.DOUX;
        lancerPing();
    }

    /** L'entrée de la liste Minecraft pour le serveur principal : existante à l'adresse
     *  voulue, sinon prête à créer à la volée. */
    private ServerData serveurGastinel() {
        // Matches either the cleaned address or the short form. A configured
        // "serveur.example:25565" therefore finds a saved entry "serveur.example". With no match,
        // a new entry is returned that is not added to the saved list.
        String adr = Libelles.nettoyerAdresse(Config.adresse());
        ServerList liste = new ServerList(minecraft);
        liste.load();
        for (int i = 0; i < liste.size(); i++) {
            ServerData d = liste.get(i);
            if (Libelles.nettoyerAdresse(d.ip).equalsIgnoreCase(adr)
                    || Libelles.adresseCourte(d.ip).equalsIgnoreCase(Libelles.adresseCourte(adr))) {
                return d;
            }
        }
        return new ServerData(Config.nom(), adr, ServerData.Type.OTHER);
    }

    private void lancerPing() {
        ServerData d = gastinel;
        // pingServer can block on network lookups and throws UnknownHostException, so it runs off
        // the render thread. The thread is a daemon so it never holds the JVM open.
        Thread t = new Thread(() -> {
            try {
                // The success callback is empty. sousTitreServeur detects success by d.players
                // becoming non-null. The second callback is the failure path.
                pinger.pingServer(d, () -> { }, () -> {
                    etat = "Hors ligne pour le moment";
                    couleurEtat = Charte.ROUGE;
                });
            } catch (UnknownHostException e) {
                etat = "Adresse introuvable";
                couleurEtat = Charte.ROUGE;
            } catch (Exception e) {
                etat = "Hors ligne pour le moment";
                couleurEtat = Charte.ROUGE;
            }
        }, "WeldaRex ping");
        t.setDaemon(true);
        t.start();
    }

    private String sousTitreServeur() {
        ServerData d = gastinel;
        // Once players is filled, the ping succeeded. The colour is switched to green here, during
        // render, giving for example "En ligne · 5/64 joueurs · 32 ms".
        if (d != null && d.players != null) {
            couleurEtat = Charte.VERT;
            return Libelles.enLigne(d.players.online(), d.players.max(), d.ping);
        }
        return etat;
    }

    private void rejoindreGastinel() {
        ServerData d = gastinel;
        // Connects to the entry's own ip, so a matched saved entry keeps its stored address.
        ConnectScreen.startConnecting(this, minecraft, ServerAddress.parseString(d.ip), d, false, null);
    }

    @Override
    public void tick() {
        // Lets the pinger process its open connections. Without it, status replies may never be
        // handled.
        pinger.tick();
    }

    @Override
    public void removed() {
        // Drops pending pings when the screen is left.
        pinger.removeAll();
    }

    @Override
    public boolean shouldCloseOnEsc() {
        // onClose would open the null parent, so Esc is disabled on the root screen.
        return false;
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);

        int m = marge();
        int l = colonne();
        int bloc = 162;
        // The same geometry as init without the +46, so the title block sits directly above the
        // first button.
        int y = Math.max(14, (height - 24 - bloc) / 2);

        Charte.texte(g, font, Charte.gras("SERVEUR MINECRAFT"), m, y, Charte.ORANGE);
        Charte.grandTitre(g, font, "Gastinel", m - 1, y + 12, 3f, Charte.ENCRE);
        Charte.filet(g, m, m + l, y + 45, Charte.ENCRE);

        piedDePage(g);
    }
}
