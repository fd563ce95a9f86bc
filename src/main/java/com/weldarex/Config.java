/*
 * Defines the client settings on one shared builder: the main server's name and address, and two
 * flags that switch the home screen and pause menu replacements on or off. Each accessor reads the
 * live value and catches IllegalStateException, which ModConfigSpec values throw when read before
 * the config is loaded, so callers always get a usable value.
 */
package com.weldarex;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Réglages du client (fichier {@code config/weldarex-client.toml}).
 */
public final class Config {

    /**
     * Fields initialise in text order, so every define on this builder must come before SPEC is
     * built, or that entry is left out of the spec.
     */
    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<String> SERVEUR_NOM =
            B.comment("Nom affiché pour le serveur principal")
                    .define("serveurNom", "Serveur Gastinel");

    public static final ModConfigSpec.ConfigValue<String> SERVEUR_ADRESSE =
            B.comment("Adresse du serveur principal (bouton « Serveur Gastinel » de l'accueil)")
                    .define("serveurAdresse", "serveur.example:25565");

    public static final ModConfigSpec.BooleanValue ACCUEIL =
            B.comment("Remplacer l'écran d'accueil de Minecraft")
                    .define("remplacerAccueil", true);

    public static final ModConfigSpec.BooleanValue PAUSE =
            B.comment("Remplacer le menu pause de Minecraft")
                    .define("remplacerPause", true);

    /**
     * Built last, once all four entries have been defined on B.
     */
    public static final ModConfigSpec SPEC = B.build();

    private Config() {}

    /**
     * Falls back to the declared default, so the screens still show a name during early loading.
     */
    public static String nom() {
        try {
            return SERVEUR_NOM.get();
        } catch (IllegalStateException e) {
            return SERVEUR_NOM.getDefault();
        }
    }

    public static String adresse() {
        try {
            return SERVEUR_ADRESSE.get();
        } catch (IllegalStateException e) {
            return SERVEUR_ADRESSE.getDefault();
        }
    }

    public static boolean accueil() {
        try {
            return ACCUEIL.get();
        } catch (IllegalStateException e) {
            // This hard-coded true matches the default given to remplacerAccueil above. Keep the
            // two in step.
            return true;
        }
    }

    public static boolean pause() {
        try {
            return PAUSE.get();
        } catch (IllegalStateException e) {
            // This literal mirrors the true default of remplacerPause.
            return true;
        }
    }
}
