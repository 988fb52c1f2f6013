package com.renrenex;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's entry point. It registers the common config, and Config's listener fills the static
 * fields each time that config loads.
 */
@Mod("renrenex")
public class RenreNex {

    public RenreNex(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(Config::onLoad);
        // COMMON, so it is read on both sides; the tests find it at config/renrenex-common.toml.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
