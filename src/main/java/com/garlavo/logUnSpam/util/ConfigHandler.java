/*
 * Loads logUnSpam.toml into one shared FileConfig when the class initializes and exposes three
 * word lists from its common table as suppliers. Each supplier reads the config on every call, so
 * values changed later with set are seen.
 */
package com.garlavo.logUnSpam.util;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.util.List;
import java.util.function.Supplier;

public class ConfigHandler {
    public static final FileConfig CONFIG = FileConfig.of("logUnSpam.toml", TomlFormat.instance());
    public static final Common COMMON = new Common();

    static {
        // Runs after COMMON is built, which does no harm because the suppliers only read CONFIG
        // when called.
        CONFIG.load();
    }

    public static class Common {
        public final Supplier<List<String>> classFilterWords = words("classFilterWords");
        public final Supplier<List<String>> regexpFilterWords = words("regexpFilterWords");
        public final Supplier<List<String>> commonFilterWords = words("commonFilterWords");

        private static Supplier<List<String>> words(String key) {
            // For example, classFilterWords reads common.classFilterWords, and an absent key gives
            // an empty list.
            return () -> CONFIG.getOrElse("common." + key, List.of());
        }
    }
}
