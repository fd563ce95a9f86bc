/*
 * Runs one test per user task, each on a game started by Jeu in its own folder. Tests drive the
 * game only through launcher commands and clicks on drawn labels. They then check the printed
 * screen text, the open screen's class name, or the files written to the folder. Buttons clicked
 * by position, such as the second "−", depend on the order in which the screen draws them.
 */
package com.weldarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weldarex.ui.Bouton;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.PauseScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Une épreuve par tâche de ../shared/jobs.md, du démarrage au départ d'une partie. */
class TachesTest {

    @TempDir
    Path dossier;

    /**
     * Each game gets its own subfolder of the test's temporary folder, so its settings,
     * options.txt and servers.txt stay apart.
     */
    private Jeu jeu(String nom, String... reglages) throws Exception {
        return new Jeu(dossier.resolve(nom), reglages);
    }

    /**
     * The saves/Monde1 folder makes the world appear in the world list; after entering it, Esc
     * opens the pause screen, where callers start.
     */
    private Jeu enMonde() throws Exception {
        Files.createDirectories(dossier.resolve("solo/saves/Monde1"));
        Jeu j = jeu("solo");
        j.cliquer("Solo");
        j.cliquer("Monde1");
        j.faire("key 256");
        return j;
    }

    private static int portLibre() throws IOException {
        // Binding port 0 lets the system pick a free loopback port, which is read and then
        // released as the socket closes.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    @Test
    void demarrageEcritLesReglagesEtRemplaceLAccueil() throws Exception {
        Jeu j = jeu("j");
        // Jeu wrote an empty settings file, and starting the game filled it with the commented
        // defaults.
        String toml = Files.readString(j.dossier.resolve("config/weldarex-client.toml"));
        assertTrue(toml.contains("# Adresse du serveur principal"), toml);
        assertTrue(toml.contains("serveurAdresse = \"serveur.example:25565\""), toml);
        assertEquals("AccueilScreen", j.ecran());
    }

    @Test
    void accueilRemplaceSelonLeReglage() throws Exception {
        assertEquals("AccueilScreen", jeu("oui", "remplacerAccueil = true").ecran());
        assertEquals("TitleScreen", jeu("non", "remplacerAccueil = false").ecran());
    }

    @Test
    void pauseRemplaceeSeulementAvecLeMenuEtLeReglage() throws Exception {
        Jeu j = enMonde();
        assertEquals("PauseGastinel", j.ecran());
        // A PauseScreen opened with false, that is without its menu, is left as it is.
        j.mc.setScreen(new PauseScreen(false));
        assertEquals("PauseScreen", j.ecran());
        Jeu sans = jeu("sans", "remplacerPause = false");
        // Entering the world directly skips the menus; with remplacerPause off, Esc keeps the
        // game's own pause screen.
        sans.mc.enterWorld("Monde");
        sans.faire("key 256");
        assertEquals("PauseScreen", sans.ecran());
    }

    @Test
    void soloOuvreLaSelectionDesMondes() throws Exception {
        Jeu j = jeu("j");
        j.cliquer("Solo");
        assertEquals("SelectWorldScreen", j.ecran());
    }

    @Test
    void serveurPrincipalRejointLAdresseReglee() throws Exception {
        Jeu j = jeu("j", "serveurNom = \"Chez nous\"", "serveurAdresse = \" minecraft://jeu.example:25600/ \"");
        j.cliquer("Chez nous");
        // No open screen means the game joined; the address lost its spaces, scheme and slash, and
        // the name comes from the settings.
        assertEquals("en jeu", j.ecran());
        assertEquals("Chez nous", j.mc.getCurrentServer().name);
        assertEquals("jeu.example:25600", j.mc.getCurrentServer().ip);
    }

    @Test
    void statutDuServeurPrincipal() throws Exception {
        int port = portLibre();
        Thread serveur = new Thread(() -> {
            try {
                // The arguments are the port, then 3 and 20, which the online line below reads
                // back as 3/20 players.
                net.minecraft.server.Main.main(new String[] { "" + port, "3", "20" });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // As a daemon, the server thread does not keep the JVM alive after the tests.
        serveur.setDaemon(true);
        serveur.start();
        // Connections are retried every 50 ms until the server listens, giving up after the 102nd
        // failure, about five seconds.
        for (int essai = 0; ; essai++) {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
                break;
            } catch (IOException e) {
                if (essai > 100) throw e;
                Thread.sleep(50);
            }
        }
        Jeu enLigne = jeu("enLigne", "serveurAdresse = \"localhost:" + port + "\"");
        // The first drawing, before any tick, shows the search in progress; the status only
        // appears after ticks.
        assertTrue(enLigne.faire().contains("Recherche du serveur…"));
        assertTrue(enLigne.faire("tick 20").matches("(?s).* En ligne · 3/20 joueurs · \\d+ ms\n.*"));
        // A port just released has nobody listening, so the server shows offline; the default
        // address, a reserved .example name, cannot be resolved.
        Jeu ferme = jeu("ferme", "serveurAdresse = \"localhost:" + portLibre() + "\"");
        assertTrue(ferme.faire("tick 20").contains(" Hors ligne pour le moment\n"));
        assertTrue(jeu("introuvable").faire("tick 20").contains(" Adresse introuvable\n"));
    }

    @Test
    void accueilLeReste() throws Exception {
        Jeu j = jeu("j");
        // Esc on the home screen leaves it open.
        String accueil = j.faire("key 256");
        assertEquals("AccueilScreen", j.ecran());
        assertTrue(accueil.contains(" SERVEUR MINECRAFT\n") && accueil.contains(" Gastinel\n"));
        assertTrue(accueil.contains(" Minecraft 1.21.1  ·  WeldaRex 1.0.0\n"), accueil);
        String[][] liens = { { "Autres serveurs", "ServeursScreen" }, { "Options", "OptionsSimplesScreen" },
                { "Mods", "ModListScreen" } };
        for (String[] lien : liens) {
            j.cliquer(lien[0]);
            assertEquals(lien[1], j.ecran());
            // With no world, setScreen(null) goes through the title screen, which is replaced by
            // the home screen again, so each link is tried from home.
            j.mc.setScreen(null);
        }
        j.cliquer("Quitter");
        assertFalse(j.mc.isRunning());
    }

    @Test
    void autresServeursRejoindreLaSaisie() throws Exception {
        Jeu j = jeu("j");
        j.cliquer("Autres serveurs");
        // A port that is not a number makes the address invalid, and the message is drawn.
        assertTrue(j.faire("type hote:port", "key 257").contains(" Adresse invalide.\n"));
        j.mc.setScreen(new com.weldarex.ecrans.ServeursScreen(null));
        j.faire("type  Minecraft://Ailleurs.example:25570/ ", "key 257");
        // Surrounding spaces, the scheme and the slash are removed, but the host keeps its case.
        assertEquals("Ailleurs.example:25570", j.mc.getCurrentServer().ip);
    }

    @Test
    void autresServeursEnregistrer() throws Exception {
        Jeu j = jeu("j");
        j.cliquer("Autres serveurs");
        j.faire("type  ailleurs.example:25565/");
        String apres = j.cliquer("Enregistrer");
        // The entry is saved without the slash and with the default port, the field falls back to
        // its placeholder, and the list shows the short address.
        assertTrue(apres.contains(" Enregistré : ailleurs.example:25565\n"), apres);
        assertTrue(apres.contains(" Adresse, ex. play.exemple.fr\n"), "champ vidé");
        assertTrue(apres.contains(" ailleurs.example\n"), "liste redessinée");
        // servers.txt holds one tab-separated line, with the address also used as the name.
        assertEquals("ailleurs.example:25565\tailleurs.example:25565",
                Files.readString(j.dossier.resolve("servers.txt")).strip());
        j.faire("type ailleurs.example:25565");
        // The same address again is refused as a duplicate, and an address with several colons as
        // invalid.
        assertTrue(j.cliquer("Enregistrer").contains(" Déjà dans la liste.\n"));
        j.faire("type a:b:c:port");
        assertTrue(j.cliquer("Enregistrer").contains(" Adresse invalide.\n"));
    }

    @Test
    void autresServeursListe() throws Exception {
        Path d = Files.createDirectories(dossier.resolve("j"));
        Files.writeString(d.resolve("servers.txt"), "Principal\tserveur.example\nAmis\tamis.example:25565\n");
        Jeu j = jeu("j");
        String liste = j.cliquer("Autres serveurs");
        // Principal is hidden because serveur.example means the default address
        // serveur.example:25565.
        assertFalse(liste.contains(" Principal\n"));
        assertTrue(liste.contains(" Amis\n") && liste.contains(" amis.example\n"), liste);
        j.cliquer("← Retour");
        assertEquals("AccueilScreen", j.ecran());
        j.cliquer("Autres serveurs");
        j.cliquer("Liste complète de Minecraft (modifier, supprimer)");
        assertEquals("JoinMultiplayerScreen", j.ecran());
        j.mc.setScreen(new com.weldarex.ecrans.ServeursScreen(null));
        // Clicking a listed server's name joins that saved entry.
        j.cliquer("Amis");
        assertEquals("Amis", j.mc.getCurrentServer().name);
        Files.delete(d.resolve("servers.txt"));
        // Disconnecting leads back home, and the list is read again, so the deleted file shows as
        // an empty list.
        j.mc.disconnect();
        assertTrue(j.cliquer("Autres serveurs").contains(" Aucun serveur enregistré pour l'instant.\n"));
    }

    @Test
    void optionsReglentEtSauvegardent() throws Exception {
        Jeu j = jeu("j");
        j.cliquer("Options");
        // Each click shows in the redrawn text: render distance 12 to 13, field of view 70 to 65,
        // brightness 50 to 60 %.
        assertTrue(j.cliquer("+").contains(" 13 tronçons\n"));
        assertTrue(j.cliquer("−", 1).contains(" 65°\n"));
        assertTrue(j.cliquer("+", 2).contains(" 60\u202f%\n"));
        String echelle = j.cliquer("+", 3);
        // GUI scale 0 to 1 redraws the screen at 854×480, the whole window.
        assertTrue(echelle.startsWith("== OptionsSimplesScreen 854x480\n") && echelle.contains(" ×1\n"), echelle);
        j.cliquer("Non");
        // Clicking "Non" turns full screen on, so the second "Oui" is now VSync, which turns off.
        assertTrue(j.cliquer("Oui", 1).contains(" Non\n"));
        assertTrue(j.cliquer("−", 4).contains(" 95\u202f%\n"));
        // Master volume drops from 100 to 95 % and mouse sensitivity from 50 to 45 %.
        assertTrue(j.cliquer("−", 7).contains(" 45\u202f%\n"));
        j.cliquer("Toutes les options de Minecraft");
        assertEquals("OptionsScreen", j.ecran());
        // Leaving for the game's full options screen has already saved options.txt.
        assertTrue(Files.readString(j.dossier.resolve("options.txt")).contains("renderDistance:13\n"));
        j.mc.setScreen(null);
        j.cliquer("Options");
        j.cliquer("← Retour");
        assertEquals("AccueilScreen", j.ecran());
        List<String> options = Files.readAllLines(j.dossier.resolve("options.txt"));
        assertTrue(options.containsAll(List.of("renderDistance:13", "fov:65", "gamma:0.6", "guiScale:1",
                "fullscreen:true", "enableVsync:false", "soundCategory_master:0.95", "mouseSensitivity:0.45")),
                options.toString());
    }

    @Test
    void pauseReprendreEtSesEcrans() throws Exception {
        Jeu j = enMonde();
        assertTrue(j.faire().contains(" Monde : Monde1\n"));
        // Reprendre closes the pause screen and grabs the mouse again; two presses of Esc open and
        // close it.
        assertEquals("== in game (mouse grabbed)\n", j.cliquer("Reprendre"));
        assertEquals("== in game (mouse grabbed)\n", j.faire("key 256", "key 256"));
        String[][] liens = { { "Progrès", "AdvancementsScreen" }, { "Statistiques", "StatsScreen" },
                { "Mods", "ModListScreen" }, { "Options", "OptionsSimplesScreen" },
                { "Ouvrir en réseau local", "ShareToLanScreen" } };
        for (String[] lien : liens) {
            j.faire("key 256");
            j.cliquer(lien[0]);
            assertEquals(lien[1], j.ecran());
            // Clearing the screen in a world leaves the game with no screen, so the next Esc opens
            // the pause screen again.
            j.mc.setScreen(null);
        }
        // Once the world is published on the local network, its button is no longer offered.
        j.mc.getSingleplayerServer().publish();
        assertFalse(j.faire("key 256").contains("Ouvrir en réseau local"));
        j.mc.disconnect();
        // On a multiplayer server the pause screen shows the server's name and no local network
        // button.
        j.mc.enterServer(new net.minecraft.client.multiplayer.ServerData("Chez nous", "jeu.example", null));
        String multi = j.faire("key 256");
        assertTrue(multi.contains(" Chez nous\n") && !multi.contains("Ouvrir en réseau local"), multi);
    }

    @Test
    void pauseQuitter() throws Exception {
        Jeu j = enMonde();
        String sortie = j.cliquer("Sauvegarder et quitter");
        // The saving message is drawn while the world closes, before the home screen appears.
        assertTrue(sortie.startsWith("== GenericMessageScreen") && sortie.contains(" menu.savingLevel\n"), sortie);
        assertEquals("AccueilScreen", j.ecran());
        assertNull(j.mc.level);
        assertNull(j.mc.getSingleplayerServer());
        // Joining and leaving the main server also ends on the home screen with no current server.
        j.cliquer("Serveur Gastinel");
        j.faire("key 256");
        j.cliquer("Se déconnecter");
        assertEquals("AccueilScreen", j.ecran());
        assertNull(j.mc.getCurrentServer());
    }

    @Test
    void charteRessourcesBoutonsEtNarration() throws Exception {
        for (String r : List.of("font/inter.json", "font/inter_gras.json", "font/inter_titre.json", "textures/gui/fond.png")) {
            assertTrue(getClass().getClassLoader().getResource("assets/weldarex/" + r) != null, r);
        }
        Jeu j = jeu("j");
        String dessins = j.faire() + j.cliquer("Autres serveurs");
        // GuiGraphics prints a warning for each font or texture missing from the classpath, so
        // none may appear.
        assertFalse(dessins.contains("warning"), dessins);
        assertTrue(dessins.contains(" Serveur Gastinel\n") && dessins.contains(" Solo\n")
                && dessins.contains(" Mods\n") && dessins.contains(" Rejoindre\n"), dessins);
        List<String> dit = new ArrayList<>();
        // A button's narration is its label alone.
        new Bouton(0, 0, 10, 10, "Reprendre", Bouton.Genre.MENU, () -> { })
                .updateNarration(c -> dit.add(c.getString()));
        assertEquals(List.of("Reprendre"), dit);
    }
}
