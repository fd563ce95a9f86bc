package com.weldarex.core;

import java.util.Locale;

/**
 * Formatages et chaînes d'affichage, sans aucune dépendance à Minecraft.
 */
public final class Libelles {

    private Libelles() {}

    /**
     * Ligne de statut d'un serveur en ligne : "En ligne · 5/64 joueurs · 32 ms".
     *
     * @param joueurs joueurs connectés
     * @param max     capacité du serveur annoncée (0 = inconnue)
     * @param pingMs  latence en ms (-1 = inconnue)
     */
    public static String enLigne(int joueurs, int max, long pingMs) {
        // French singular for 0 and 1, e.g. "En ligne · 0 joueur".
        String pluriel = joueurs <= 1 ? "joueur" : "joueurs";
        StringBuilder sb = new StringBuilder("En ligne · ").append(joueurs);
        // When the capacity is unknown the slash part is dropped: enLigne(5, 0, -1) gives "En
        // ligne · 5 joueurs".
        if (max > 0) sb.append('/').append(max);
        sb.append(' ').append(pluriel);
        if (pingMs >= 0) sb.append(" · ").append(pingMs).append(" ms");
        return sb.toString();
    }

    /**
     * Nettoie une adresse de serveur : espaces parasites, schéma {@code minecraft://},
     * slash final. {@code null} → chaîne vide.
     */
    public static String nettoyerAdresse(String brut) {
        if (brut == null) return "";
        // This removes every space, including inner ones, not just those at the edges.
        String s = brut.strip().replace(" ", "");
        // The scheme matches in any case. Locale.ROOT keeps the lowercasing independent of the
        // user's locale.
        if (s.toLowerCase(Locale.ROOT).startsWith("minecraft://")) {
            s = s.substring("minecraft://".length());
        }
        // This strips any number of trailing slashes: "hote//" becomes "hote".
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Partie affichée d'une adresse : le port par défaut 25565 est masqué, le reste est conservé.
     */
    public static String adresseCourte(String adresse) {
        String s = nettoyerAdresse(adresse);
        // 6 is the length of ":25565". Only the default port is hidden; "hote:25566" stays as is.
        if (s.endsWith(":25565")) s = s.substring(0, s.length() - 6);
        return s;
    }

    /**
     * Pourcentage affiché depuis une valeur de curseur normalisée (fraction 0..1).
     * Exemples : {@code pourcent(0.48) = "48 %"}.
     */
    public static String pourcent(double fraction01) {
        double f = Math.max(0.0, Math.min(1.0, fraction01));
        return Math.round(f * 100) + "\u202f%";
    }

    /** Pas d'un curseur en fractions (0..1) : {@code pas01(0.47, +0.05) = 0.52}, borné à 0..1. */
    public static double pas01(double fraction01, double pas) {
        // Rounding to hundredths removes float drift. It also swallows steps under 0.005:
        // pas01(0.47, 0.004) stays 0.47.
        double nouveau = Math.round((fraction01 + pas) * 100) / 100.0;
        return Math.max(0.0, Math.min(1.0, nouveau));
    }

    /** Borne entière simple. */
    public static int borne(int v, int min, int max) {
        // If min > max, the result is always min.
        return Math.max(min, Math.min(max, v));
    }
}
