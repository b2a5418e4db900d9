// Stand-in: Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public static class Config extends LinkedHashMap<String, Object> {
        /**
         * Dotted paths stay flat keys; Bukkit nests them.
         */
        public void set(String path, Object value) { put(path, value); }
    }

    public Path configFile;
    private Config config;

    public void onEnable() {}
    public void onDisable() {}

    public Config getConfig() {
        if (config == null) {
            config = new Config();
            try {
                config.putAll(new Yaml().<Map<String, Object>>load(Files.readString(configFile)));
            } catch (Exception e) {
                // no file yet, or an empty one
            }
        }
        return config;
    }

    /**
     * Bukkit logs a failed save rather than throwing.
     */
    public void saveConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            Files.writeString(configFile, new Yaml().dump(new LinkedHashMap<>(config)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
