// Stand-in for the host, Forge: a config of ranged integers, read from and written to TOML.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) { this.values = values; }

    /** A missing key or a value out of its range gets the default, with its comment. */
    public void load(Path file) throws IOException {
        // Forge loads config files through its own config tracker, and its spec has no such
        // method.
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (CommentedFileConfig toml = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            toml.load();
            for (IntValue value : values) {
                if (!(toml.get(value.key) instanceof Integer i && i >= value.min && i <= value.max)) {
                    toml.set(value.key, value.fallback);
                    toml.setComment(value.key, value.comment);
                }
                value.value = toml.getInt(value.key);
            }
            toml.save();
        }
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private String comment;

        public Builder comment(String text) {
            comment = text;
            return this;
        }

        public IntValue defineInRange(String key, int fallback, int min, int max) {
            IntValue value = new IntValue(key, comment, fallback, min, max);
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class IntValue {
        private final String key, comment;
        private final int fallback, min, max;
        private Integer value;

        private IntValue(String key, String comment, int fallback, int min, int max) {
            this.key = key;
            this.comment = comment;
            this.fallback = fallback;
            this.min = min;
            this.max = max;
        }

        public Integer get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }
    }
}
