/*
 * Registers the client config and a game-bus listener that swaps the vanilla title screen and
 * pause menu for the mod's own screens. The swap happens in ScreenEvent.Opening, so vanilla code
 * that opens those screens is redirected without further hooks.
 */
package com.weldarex;

import com.weldarex.ecrans.AccueilScreen;
import com.weldarex.ecrans.PauseGastinel;

import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Point d'entrée du client : charge la configuration et remplace l'accueil et la pause
 * si les réglages le permettent.
 */
@Mod(value = WeldaRex.MODID, dist = Dist.CLIENT)
public final class WeldaRex {

    public static final String MODID = "weldarex";

    public WeldaRex(IEventBus modBus, ModContainer container) {
        // The spec must be registered in the constructor so that Config values can load before any
        // screen asks for them.
        container.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        // ScreenEvent fires on the game bus, NeoForge.EVENT_BUS, not on the mod bus passed in.
        NeoForge.EVENT_BUS.addListener(WeldaRex::avantOuverture);
    }

    private static void avantOuverture(ScreenEvent.Opening e) {
        Screen s = e.getNewScreen();
        // A null new screen means a screen is being closed, so there is nothing to replace.
        if (s == null) return;

        // Exact class equality leaves subclasses untouched. The pause branch keeps the vanilla
        // screen when showsPauseMenu() is false, as with a pause that shows no menu.
        if (s.getClass() == TitleScreen.class && Config.accueil()) {
            e.setNewScreen(new AccueilScreen());
        } else if (s.getClass() == PauseScreen.class
                && ((PauseScreen) s).showsPauseMenu()
                && Config.pause()) {
            e.setNewScreen(new PauseGastinel());
        }
    }
}
