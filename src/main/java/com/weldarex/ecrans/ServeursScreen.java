/*
 * Shows the player's saved multiplayer servers other than the configured Gastinel one, and lets
 * them type an address to join directly or save. Each call to rebuildWidgets reruns init, which
 * recreates every widget and rereads the server list. The fields saisie, message and page live on
 * the screen object, so they survive those rebuilds. render and renderBackground redraw the
 * address field's frame and the section heading around the widgets using the same offsets as init.
 */
package com.weldarex.ecrans;

import com.weldarex.Config;
import com.weldarex.core.Libelles;
import com.weldarex.ui.Bouton;
import com.weldarex.ui.Charte;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Liste des serveurs personnels — les serveurs enregistrés autres que Gastinel.
 * Une adresse saisie peut être rejointe directement ou enregistrée (les autres
 * réglages restent dans le gestionnaire de Minecraft, lien en bas de page).
 */
public class ServeursScreen extends EcranGastinel {

    private EditBox adresse;
    /**
     * Holds the typed address between rebuilds. The EditBox is recreated by init, so its text is
     * restored from here.
     */
    private String saisie = "";
    /**
     * Status text drawn beside the saved-servers heading. It persists until another action
     * replaces it.
     */
    private String message = "";
    /**
     * Current list page, kept across rebuilds and clamped in init when the list or window shrinks.
     */
    private int page = 0;

    public ServeursScreen(Screen parent) {
        super("Autres serveurs", parent);
    }

    @Override
    protected void init() {
        int m = marge();
        int l = colonne();
        int y = 62;

        // --- Champ d'adresse en ligne
        adresse = new EditBox(font, m + 5, y + 7, l - 10, 12, Component.literal("Adresse"));
        adresse.setBordered(false);
        adresse.setTextShadow(false);
        adresse.setTextColor(Charte.ENCRE);
        adresse.setMaxLength(255);
        adresse.setHint(Charte.txt("Adresse, ex. play.exemple.fr").withColor(Charte.DOUX));
        // Applies the Inter style of Charte.txt to the typed text, so it matches the rest of the
        // screen.
        adresse.setFormatter((texte, index) -> FormattedCharSequence.forward(texte, Charte.txt("").getStyle()));
        // The value is restored before the responder is attached, so the responder only tracks
        // later edits.
        adresse.setValue(saisie);
        adresse.setResponder(valeur -> saisie = valeur);
        addRenderableWidget(adresse);
        setInitialFocus(adresse);
        y += 26;

        // The two buttons split the column around a 6-pixel gap; with l = 200, each gets 97 pixels
        // and the second starts at m + 103.
        int lb = (l - 6) / 2;
        addRenderableWidget(new Bouton(m, y, lb, 18, "Rejoindre",
                Bouton.Genre.CADRE, this::rejoindreSaisie));
        addRenderableWidget(new Bouton(m + lb + 6, y, l - lb - 6, 18, "Enregistrer",
                Bouton.Genre.CADRE, this::enregistrer));
        y += 30;

        // --- Serveurs enregistrés (hors Gastinel)
        List<ServerData> serveurs = new ArrayList<>();
        ServerList liste = new ServerList(minecraft);
        liste.load();
        String gastinel = Libelles.adresseCourte(Config.adresse());
        for (int i = 0; i < liste.size(); i++) {
            ServerData d = liste.get(i);
            // Servers are compared by short address, ignoring case, so the configured server is
            // hidden however it was saved.
            if (!Libelles.adresseCourte(d.ip).equalsIgnoreCase(gastinel)) serveurs.add(d);
        }

        // --- Pagination : autant de lignes que la hauteur disponible en permet
        int bas = height - 46;
        // Rows that fit between the list top and the pagination links. With height 240, bas is 194
        // and y is 118, giving (194 - 118 - 14) / 20 = 3; the floor of 1 keeps one row on tiny
        // windows.
        int parPage = Math.max(1, (bas - y - 14) / 20);
        // Ceiling division: 7 servers at 3 per page give 3 pages, and an empty list still counts
        // as one page.
        int pages = Math.max(1, (serveurs.size() + parPage - 1) / parPage);
        page = Math.min(page, pages - 1);
        int ligneY = y + 14;
        if (serveurs.isEmpty()) {
            // rappel discret sous l'en-tête
            message = message.isEmpty() ? "Aucun serveur enregistré pour l'instant." : message;
        }
        // Page 1 with 3 rows per page shows indices 3 to 5, cut short at the list's end.
        for (int i = page * parPage; i < Math.min(serveurs.size(), (page + 1) * parPage); i++) {
            ServerData d = serveurs.get(i);
            addRenderableWidget(new Bouton(m, ligneY, l, 20, d.name,
                    Bouton.Genre.MENU, () -> rejoindre(d)).droite(Libelles.adresseCourte(d.ip)));
            ligneY += 20;
        }
        if (pages > 1) {
            if (page > 0)
                lien(m, bas, "← Précédents", () -> { page--; rebuildWidgets(); });
            if (page < pages - 1) {
                String s = "Suivants →";
                lien(m + l - font.width(Charte.txt(s)), bas, s, () -> { page++; rebuildWidgets(); });
            }
        }
        lien(m, height - 20, "← Retour", this::onClose);

        // --- Lien vers le gestionnaire de Minecraft (modifier, supprimer)
        String complet = "Liste complète de Minecraft (modifier, supprimer)";
        // Right-aligned by subtracting the measured text width from the column's right edge.
        lien(width - m - font.width(Charte.txt(complet)), height - 20, complet,
                () -> minecraft.setScreen(new JoinMultiplayerScreen(this)));
    }

    /** Valide la saisie et lance la connexion (sans enregistrer). */
    private void rejoindreSaisie() {
        String nettoyee = Libelles.nettoyerAdresse(saisie);
        // On an invalid address only the message changes. render reads it every frame, so no
        // rebuild is needed.
        if (!ServerAddress.isValidAddress(nettoyee)) {
            message = "Adresse invalide.";
            return;
        }
        rejoindre(new ServerData(nettoyee, nettoyee, ServerData.Type.OTHER));
    }

    /** Ajoute la saisie à la liste des serveurs (sans connexion). */
    private void enregistrer() {
        String nettoyee = Libelles.nettoyerAdresse(saisie);
        if (!ServerAddress.isValidAddress(nettoyee)) {
            message = "Adresse invalide.";
            return;
        }
        ServerList liste = new ServerList(minecraft);
        liste.load();
        // Duplicates are detected by the cleaned address, so the same server is not saved twice.
        if (liste.get(nettoyee) == null) {
            liste.add(new ServerData(nettoyee, nettoyee, ServerData.Type.OTHER), false);
            liste.save();
            message = "Enregistré : " + nettoyee;
        } else {
            message = "Déjà dans la liste.";
        }
        // Clears the input and rebuilds so the new entry appears in the list.
        saisie = "";
        rebuildWidgets();
    }

    private void rejoindre(ServerData d) {
        ConnectScreen.startConnecting(this, minecraft,
                ServerAddress.parseString(d.ip),
                d, false, null);
    }

    @Override
    public boolean keyPressed(int key, int scan, int mods) {
        // Entrée déclenche la connexion tant que la saisie a le focus
        if ((key == 257 || key == 335) && adresse != null && adresse.isFocused()) {
            rejoindreSaisie();
            return true;
        }
        return super.keyPressed(key, scan, mods);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);
        int m = marge();
        int l = colonne();
        int y = entete(g, m, 16, "Multijoueur", "Autres serveurs");
        // contour du champ d'adresse
        g.renderOutline(m, y, l, 22, adresse != null && adresse.isFocused()
                ? Charte.ENCRE : Charte.FILET_FORT);
        // Repeats the 26 and 30 offsets from init, so the heading sits just above the first server
        // row.
        int ly = y + 26 + 30;
        Charte.texte(g, font, Charte.gras("ENREGISTRÉS"), m, ly, Charte.DOUX);
        if (!message.isEmpty())
            Charte.texte(g, font, Charte.txt(message),
                    m + font.width(Charte.gras("ENREGISTRÉS")) + 10, ly, Charte.DOUX);
    }

    @Override
    public void renderBackground(GuiGraphics g, int mx, int my, float pt) {
        super.renderBackground(g, mx, my, pt);
        int m = marge();
        int l = colonne();
        // This 22-pixel band is the same height as the outline drawn in render; the borderless
        // EditBox sits 7 pixels inside it.
        g.fill(m, 62, m + l, 84, Charte.CARTE); // fond du champ de saisie
    }
}
