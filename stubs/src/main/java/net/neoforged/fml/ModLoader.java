// Stand-in for the loader: builds the client's mods and loads their configs, as the game's start
// does. The launcher and the tests share it.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;

public class ModLoader {
    // Constructs each @Mod class built on the client, its constructor's parameters given by type,
    // then reads each registered config from <gameDir>/config/<modid>-<type>.toml.
    public static List<ModContainer> loadMods(Path gameDir, List<String> modClassNames) throws Exception {
        Map<String, ModContainer> containers = new LinkedHashMap<>();
        for (String name : modClassNames) {
            Class<?> modClass = Class.forName(name);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (!Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                continue;
            }
            ModContainer container = containers.computeIfAbsent(mod.value(), ModContainer::new);
            Constructor<?> constructor = modClass.getConstructors()[0];
            Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? container.eventBus
                    : type == ModContainer.class ? container
                    : type == Dist.class ? Dist.CLIENT
                    : null)
                .toArray();
            constructor.newInstance(args);
        }
        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        for (ModContainer container : containers.values()) {
            container.configs.forEach((type, spec) -> {
                spec.load(configDir.resolve(container.modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
                container.eventBus.post(new ModConfigEvent.Loading());
            });
        }
        return List.copyOf(containers.values());
    }
}
