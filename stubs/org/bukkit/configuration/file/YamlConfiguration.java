// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends HashMap<String, Object> {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (IOException e) {
        }
        return config;
    }

    /**
     * Reads top-level keys only, and a non-string value throws. Bukkit follows dotted paths into
     * sections and converts values to text.
     */
    public String getString(String path) { return (String) get(path); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public YamlConfiguration options() { return this; }

    public void copyDefaults(boolean copy) {}
}
