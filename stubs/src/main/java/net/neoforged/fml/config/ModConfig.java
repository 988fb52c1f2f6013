// Stand-in for the loader's config registration: the kind of config, which names its file.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * NeoForge also has CLIENT and SERVER configs; this stub has only COMMON.
         */
        COMMON
    }
}
