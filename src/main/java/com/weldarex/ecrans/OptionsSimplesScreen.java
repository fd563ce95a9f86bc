/*
 * A reduced options screen laid out in two columns. Each helper records a label row in lignes or
 * rubriques, adds its buttons and returns the y of the next row, so rows stack by chaining the
 * returned values. render draws labels and calls each value supplier every frame, so displayed
 * values always reflect the live OptionInstance. Changes are written at once through
 * OptionInstance.set and saved to disk in removed.
 */
package com.weldarex.ecrans;

import com.weldarex.core.Libelles;
import com.weldarex.ui.Bouton;
import com.weldarex.ui.Charte;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;

/**
 * Réplique simplifiée de l'écran d'options de Minecraft : seuls les réglages courants y
 * figurent (image, son, souris). Chaque réglage passe par l'{@link OptionInstance} de
 * Minecraft et est sauvegardé dans le {@code options.txt} standard ; un lien « Toutes les
 * options » ouvre les réglages complets du jeu pour le reste.
 */
public class OptionsSimplesScreen extends EcranGastinel {

    /**
     * l is the width left for the label and value, with the 42 px button area already excluded.
     */
    private record Ligne(String nom, Supplier<String> valeur, int x, int y, int l) {}

    private record Rubrique(String nom, int x, int y) {}

    private final List<Ligne> lignes = new ArrayList<>();
    private final List<Rubrique> rubriques = new ArrayList<>();

    public OptionsSimplesScreen(Screen parent) {
        super("Options", parent);
    }

    private Options o() {
        return minecraft.options;
    }

    @Override
    protected void init() {
        // init reruns on resize, and without clearing, rows would be drawn twice.
        lignes.clear();
        rubriques.clear();

        int m = marge();
        // Half the free width minus a 24 px gutter, capped by the standard column. For example,
        // with width 640: m=40, colonne()=230 and (640-80-24)/2=268, so l=230 and x2=294.
        int l = Math.min(colonne(), (width - 2 * m - 24) / 2);
        int x1 = m;
        int x2 = m + l + 24;
        // 62 is where entete(…, 16, …) ends (16+46), so rows start just under the header.
        int y0 = 62;

        int y = rubrique("Image", x1, y0);
        y = pas(x1, y, l, "Distance d'affichage", o().renderDistance(), 1, v -> v + " tronçons");
        y = pas(x1, y, l, "Champ de vision", o().fov(), 5, v -> v + "°");
        y = pasDouble(x1, y, l, "Luminosité", o().gamma(), 0.1);
        y = pas(x1, y, l, "Taille de l'interface", o().guiScale(), 1,
                v -> v == 0 ? "Auto" : "×" + v);
        y = bascule(x1, y, l, "Plein écran", o().fullscreen());
        // The last row in each column discards its returned y.
        bascule(x1, y, l, "Synchro verticale", o().enableVsync());

        y = rubrique("Son et souris", x2, y0);
        y = pasDouble(x2, y, l, "Volume général",
                o().getSoundSourceOptionInstance(SoundSource.MASTER), 0.05);
        y = pasDouble(x2, y, l, "Musique",
                o().getSoundSourceOptionInstance(SoundSource.MUSIC), 0.05);
        y = pasDouble(x2, y, l, "Blocs et ambiance",
                o().getSoundSourceOptionInstance(SoundSource.BLOCKS), 0.05);
        pasDouble(x2, y, l, "Sensibilité de la souris", o().sensitivity(), 0.05);

        lien(m, height - 20, "← Retour", this::onClose);
        String tout = "Toutes les options de Minecraft";
        lien(width - m - font.width(Charte.txt(tout)), height - 20, tout,
                () -> minecraft.setScreen(new OptionsScreen(this, o())));
    }

    private int rubrique(String nom, int x, int y) {
        rubriques.add(new Rubrique(nom, x, y));
        return y + 14;
    }

    /** Ligne à valeur entière avec − / +, borné aux plages de l'option. */
    private int pas(int x, int y, int l, String nom, OptionInstance<Integer> opt, int pas,
                    IntFunction<String> format) {
        // The comparison is by reference with the guiScale instance. A new scale only applies once
        // the display is resized, so resizeDisplay runs after each step.
        Runnable apres = opt == o().guiScale() ? () -> minecraft.resizeDisplay() : () -> {};
        ajouterPas(x, y, l, nom, () -> format.apply(opt.get()),
                () -> { opt.set(borner(opt, opt.get() - pas)); apres.run(); },
                () -> { opt.set(borner(opt, opt.get() + pas)); apres.run(); });
        return y + 20;
    }

    /** Borne une valeur entière aux plages connues des {@link OptionInstance} de Minecraft. */
    private static int borner(OptionInstance<Integer> opt, int v) {
        // Only these two range types are clamped, and any other value set passes through
        // unchanged. For example, with a range of 2..32, pressing + at 32 gives 33, which is
        // clamped back to 32.
        if (opt.values() instanceof OptionInstance.IntRange r) {
            return Libelles.borne(v, r.minInclusive(), r.maxInclusive());
        }
        if (opt.values() instanceof OptionInstance.ClampingLazyMaxIntRange r) {
            return Libelles.borne(v, r.minInclusive(), r.maxInclusive());
        }
        return v;
    }

    /** Ligne à valeur décimale (curseur normalisé) affichée en pourcentage. */
    private int pasDouble(int x, int y, int l, String nom, OptionInstance<Double> opt, double pas) {
        // pas01 rounds to hundredths and clamps. For example, 0.47+0.05 gives 0.52, while
        // 0.98+0.05 gives 1.03, which becomes 1.0 and is shown as "100 %".
        ajouterPas(x, y, l, nom, () -> Libelles.pourcent(opt.get()),
                () -> opt.set(Libelles.pas01(opt.get(), -pas)),
                () -> opt.set(Libelles.pas01(opt.get(), pas)));
        return y + 20;
    }

    private void ajouterPas(int x, int y, int l, String nom, Supplier<String> valeur,
                            Runnable moins, Runnable plus) {
        // The value is right-aligned at x+l-42, leaving a 4 px gap before the minus button at
        // x+l-38. That button spans 17 px, and the plus button ends exactly at x+l.
        lignes.add(new Ligne(nom, valeur, x, y, l - 42));
        addRenderableWidget(new Bouton(x + l - 38, y + 2, 17, 15, "−", Bouton.Genre.CADRE, moins));
        addRenderableWidget(new Bouton(x + l - 17, y + 2, 17, 15, "+", Bouton.Genre.CADRE, plus));
    }

    private int bascule(int x, int y, int l, String nom, OptionInstance<Boolean> opt) {
        // Ligne sans valeur affichée : le bouton Oui/Non en tient lieu.
        lignes.add(new Ligne(nom, () -> "", x, y, l - 42));
        // A one-element array lets the callback reach its own button, which only exists after the
        // constructor returns.
        Bouton[] b = new Bouton[1];
        // 38 px wide, covering the space the two step buttons take on other rows.
        b[0] = addRenderableWidget(new Bouton(x + l - 38, y + 2, 38, 15,
                opt.get() ? "Oui" : "Non", Bouton.Genre.CADRE, () -> {
            opt.set(!opt.get());
            b[0].setMessage(Component.literal(opt.get() ? "Oui" : "Non"));
        }));
        return y + 20;
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);
        entete(g, marge(), 16, "Réglages", "Options");

        for (Rubrique r : rubriques) {
            Charte.texte(g, font, Charte.gras(r.nom().toUpperCase()), r.x(), r.y(), Charte.DOUX);
        }
        for (Ligne li : lignes) {
            Charte.texte(g, font, Charte.txt(li.nom()), li.x(), li.y() + 6, Charte.ENCRE);
            String v = li.valeur().get();
            // Toggle rows supply "", so no value text is drawn for them.
            if (!v.isEmpty()) {
                int w = font.width(Charte.gras(v));
                Charte.texte(g, font, Charte.gras(v), li.x() + li.l() - w, li.y() + 6, Charte.ENCRE);
            }
            // The rule spans the full row width, l-42+42 = l, under both the label and the
            // buttons.
            Charte.filet(g, li.x(), li.x() + li.l() + 42, li.y() + 19, Charte.FILET);
        }
    }

    @Override
    public void renderBackground(GuiGraphics g, int mx, int my, float pt) {
        super.renderBackground(g, mx, my, pt);
        // Outside a world, a translucent light layer is added over the background painted by
        // super.
        if (minecraft.level == null) {
            // Hors partie : voile clair par-dessus le fond.
            g.fill(0, 0, width, height, 0xC8F2F0E6);
        }
    }

    @Override
    public void removed() {
        // Runs whenever this screen is left, including when opening the full options screen, so
        // options are saved before that screen takes over.
        minecraft.options.save();
    }
}
