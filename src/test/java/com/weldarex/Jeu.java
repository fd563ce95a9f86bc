package com.weldarex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * Le jeu de remplacement (stubs/) démarré avec WeldaRex dans un dossier à part, comme par le
 * lanceur, et piloté par ses commandes.
 */
final class Jeu {

    final Path dossier;
    final Minecraft mc;
    private final ByteArrayOutputStream sortie = new ByteArrayOutputStream();

    /** Chaque ligne de réglages va dans config/weldarex-client.toml avant le démarrage. */
    Jeu(Path dossier, String... reglages) throws Exception {
        this.dossier = dossier;
        Files.createDirectories(dossier.resolve("config"));
        Files.writeString(dossier.resolve("config/weldarex-client.toml"), String.join("\n", reglages));
        mc = Main.start(dossier, WeldaRex.class, new PrintStream(sortie, true, StandardCharsets.UTF_8));
    }

    /** Passe les commandes du lanceur, puis rend ce qu'elles ont dessiné et l'écran qui suit. */
    String faire(String... commandes) throws InterruptedException {
        sortie.reset();
        for (String c : commandes) Main.run(mc, c);
        mc.draw();
        return sortie.toString(StandardCharsets.UTF_8);
    }

    String cliquer(String libelle) throws InterruptedException {
        return cliquer(libelle, 0);
    }

    /** Clique sur le n-ième libellé dessiné tel quel (0 = le premier). */
    String cliquer(String libelle, int n) throws InterruptedException {
        String ecran = faire();
        for (String ligne : ecran.split("\n")) {
            String[] p = ligne.split(" ", 2);
            if (p.length == 2 && p[1].equals(libelle) && n-- == 0) {
                return faire("click " + p[0].replace(',', ' '));
            }
        }
        throw new AssertionError("« " + libelle + " » n'est pas dessiné :\n" + ecran);
    }

    String ecran() {
        return mc.screen == null ? "en jeu" : mc.screen.getClass().getSimpleName();
    }
}
