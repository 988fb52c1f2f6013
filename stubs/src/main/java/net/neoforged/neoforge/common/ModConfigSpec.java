// Stand-in for the loader's config spec: the values a mod defines, kept in a real TOML file
// through NightConfig.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig file;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    // Reads the file; a missing entry, or one whose type is not its default's, is set back to the
    // default and the file written.
    public void load(Path path) {
        file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
        file.load();
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            Object read = file.get(value.path);
            // Only a missing entry or one of another exact class is reset here, and keys the spec
            // does not define stay in the file; NeoForge's correction also applies each value's
            // validator and removes undefined keys.
            if (read == null || read.getClass() != value.defaultValue.getClass()) {
                file.set(value.path, value.defaultValue);
                corrected = true;
            }
        }
        if (corrected) {
            file.save();
        }
    }

    public void save() {
        file.save();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private ModConfigSpec spec;

        private ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get() {
            if (spec.file == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return spec.file.get(path);
        }

        public void set(T value) {
            spec.file.set(path, value);
        }
    }
}
