package com.renrenex.client;

import com.renrenex.client.gui.RenreNexConfigScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * The client-only entry point. It gives the mods list the config screen, opened over the list.
 */
@Mod(value = "renrenex", dist = Dist.CLIENT)
public class RenreNexClient {

    public RenreNexClient(ModContainer modContainer) {
        // parent is the screen that shows again when the config screen closes, the mods list in
        // the tests. The container is not used.
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, (container, parent) -> new RenreNexConfigScreen(parent));
    }
}
