/*
 * Checks the label and number rules of Libelles directly, then the same rules inside a started
 * game. In the game, option buttons must stop at their range, the server list must hide the main
 * server and split into pages, and the main server button must reuse a matching saved entry.
 */
package com.weldarex;

import static com.weldarex.core.Libelles.adresseCourte;
import static com.weldarex.core.Libelles.borne;
import static com.weldarex.core.Libelles.enLigne;
import static com.weldarex.core.Libelles.nettoyerAdresse;
import static com.weldarex.core.Libelles.pas01;
import static com.weldarex.core.Libelles.pourcent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Options;
import net.minecraft.sounds.SoundSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Les règles sur lesquelles reposent les tâches. */
class ReglesTest {

    @TempDir
    Path dossier;

    @Test
    void libelles() {
        assertEquals("En ligne · 5/64 joueurs · 32 ms", enLigne(5, 64, 32));
        // A maximum of 0 drops the "/max" part and a negative ping drops the "ms" part; an online
        // count of 0 or 1 takes the singular "joueur".
        assertEquals("En ligne · 1 joueur", enLigne(1, 0, -1));
        assertEquals("En ligne · 0/10 joueur · 0 ms", enLigne(0, 10, 0));
        assertEquals("", nettoyerAdresse(null));
        // Spaces anywhere, a scheme written in any case and trailing slashes are removed, while
        // the port is kept.
        assertEquals("hote.fr:25566", nettoyerAdresse("  MineCraft://ho te.fr:25566// "));
        // The default port 25565 is dropped for display, and any other port stays.
        assertEquals("hote.fr", adresseCourte("minecraft://hote.fr:25565/"));
        assertEquals("hote.fr:25566", adresseCourte("hote.fr:25566"));
        // Percentages are clamped to 0–100 and joined to the sign by a narrow no-break space.
        assertEquals("48\u202f%", pourcent(0.48));
        assertEquals("0\u202f%", pourcent(-0.2));
        assertEquals("100\u202f%", pourcent(1.7));
        assertEquals(0.52, pas01(0.47, 0.05));
        // In doubles 0.7 + 0.1 is 0.7999999999999999, so pas01 must round its sum for this exact
        // equality to hold.
        assertEquals(0.8, pas01(0.7, 0.1));
        assertEquals(1.0, pas01(0.98, 0.05));
        assertEquals(0.0, pas01(0.02, -0.05));
        assertEquals(7, borne(7, 2, 32));
        assertEquals(2, borne(-1, 2, 32));
        assertEquals(32, borne(40, 2, 32));
        // With a minimum above the maximum, the minimum wins.
        assertEquals(5, borne(0, 5, 3));
    }

    @Test
    void optionsBorneesAuxPlages() throws Exception {
        Jeu j = new Jeu(dossier);
        Options o = j.mc.options;
        // Each option is set to one end of its range; 2 is the largest GUI scale for the default
        // 854×480 window, since 854/3 is below 320.
        o.renderDistance().set(32);
        o.fov().set(30);
        o.guiScale().set(2);
        o.getSoundSourceOptionInstance(SoundSource.MUSIC).set(1.0);
        o.sensitivity().set(0.0);
        // Each click below pushes one of the five options past the end it sits on, and none may
        // move.
        j.cliquer("Options");
        j.cliquer("+");
        j.cliquer("−", 1);
        j.cliquer("+", 3);
        j.cliquer("+", 5);
        j.cliquer("−", 7);
        assertEquals(List.of(32, 30, 2, 1.0, 0.0), List.of(o.renderDistance().get(), o.fov().get(),
                o.guiScale().get(), o.getSoundSourceOptionInstance(SoundSource.MUSIC).get(), o.sensitivity().get()));
        o.renderDistance().set(2);
        // From render distance 2, "−" stays at 2, while two clicks take the GUI scale from 2 to 1
        // to 0, the automatic scale.
        j.cliquer("−");
        j.cliquer("−", 3);
        j.cliquer("−", 3);
        assertEquals(List.of(2, 0), List.of(o.renderDistance().get(), o.guiScale().get()));
    }

    @Test
    void autresServeursSansLePrincipalEtParPages() throws Exception {
        // The main server appears twice, in another case and with and without the default port,
        // and both entries must be hidden; seven other servers follow.
        StringBuilder liste = new StringBuilder("Principal\tJEU.example\nAussi principal\tjeu.example:25565\n");
        for (int i = 1; i <= 7; i++) liste.append("S").append(i).append("\ts").append(i).append(".example\n");
        Files.createDirectories(dossier);
        Files.writeString(dossier.resolve("servers.txt"), liste);
        Jeu j = new Jeu(dossier, "serveurAdresse = \"jeu.example:25565\"");
        String page1 = j.cliquer("Autres serveurs");
        assertFalse(page1.contains("rincipal"), page1);
        // At the default window three servers fit on a page, so the seven make three pages.
        assertTrue(page1.contains(" S3\n") && !page1.contains(" S4\n") && !page1.contains("Précédents"), page1);
        String page2 = j.cliquer("Suivants →");
        assertTrue(page2.contains(" S4\n") && page2.contains(" S6\n") && !page2.contains(" S3\n"), page2);
        String page3 = j.cliquer("Suivants →");
        assertTrue(page3.contains(" S7\n") && !page3.contains("Suivants") && page3.contains("← Précédents"), page3);
        assertTrue(j.cliquer("← Précédents").contains(" S4\n"));
        // With the window twice as tall, the GUI is 427×480 instead of 427×240, and all seven fit
        // on one page.
        String grand = j.faire("size 854 960");
        assertTrue(grand.contains(" S1\n") && grand.contains(" S7\n") && !grand.contains("Suivants"), grand);
    }

    @Test
    void accueilRetrouveLEntreeDuServeurPrincipal() throws Exception {
        Files.createDirectories(dossier.resolve("liste"));
        Files.writeString(dossier.resolve("liste/servers.txt"), "Autre\tautre.example\nEnregistré\tJEU.Example:25565\n");
        // Each case pairs a configured address with the name expected after joining: the saved
        // entry matches despite case, scheme or default port, and a different port falls back to
        // the configured name.
        String[][] cas = { { "jeu.example:25565", "Enregistré" }, { "minecraft://jeu.example/", "Enregistré" },
                { "jeu.example:25566", "Serveur Gastinel" } };
        for (String[] c : cas) {
            Jeu j = new Jeu(dossier.resolve("liste"), "serveurAdresse = \"" + c[0] + "\"");
            j.cliquer("Serveur Gastinel");
            assertEquals(c[1], j.mc.getCurrentServer().name, c[0]);
        }
    }
}
