/*
 * Checks that Config gives its built-in defaults before any game has started, then the values of
 * the settings file once a game has started on it, the main server's name included.
 */
package com.weldarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Dans sa propre JVM (reuseForks false), donc avant tout chargement des réglages. */
class ConfigTest {

    @Test
    void reglagesParDefautPuisLusDuFichier(@TempDir Path dossier) throws Exception {
        assertEquals("Serveur Gastinel", Config.nom());
        assertEquals("serveur.example:25565", Config.adresse());
        assertTrue(Config.accueil() && Config.pause());
        Jeu j = new Jeu(dossier, "serveurNom = \"Chez nous\"", "serveurAdresse = \"jeu.example\"",
                "remplacerAccueil = true", "remplacerPause = false");
        assertEquals("jeu.example", Config.adresse());
        assertFalse(Config.pause());
        // The name is seen in what the home screen draws, as a text line that ends with it.
        assertTrue(j.faire().contains(" Chez nous\n"));
    }
}
