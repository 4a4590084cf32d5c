// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private Map<String, Command> commands;
    private File dataFolder;
    private YamlConfiguration config;

    public void init(File pluginsFolder, Map<String, Object> description) {
        dataFolder = new File(pluginsFolder, (String) description.get("name"));
        commands = (Map<String, Command>) description.get("commands");
        // Keeps only the command names from plugin.yml. Their usage, permission and alias entries
        // are dropped, unlike Bukkit, which applies them.
        commands.replaceAll((name, command) -> new Command());
        reloadConfig();
    }

    public void onEnable() {}

    public File getDataFolder() { return dataFolder; }
    public Command getCommand(String name) { return commands.get(name); }

    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        dataFolder.mkdirs();
        try {
            if (replace || !file.exists())
                Files.write(file.toPath(), getClass().getResourceAsStream("/" + name).readAllBytes());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void saveDefaultConfig() { saveResource("config.yml", false); }
    public YamlConfiguration getConfig() { return config; }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        // Bundled defaults are copied into the map itself, where Bukkit keeps them as a separate
        // defaults layer.
        new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(config::putIfAbsent);
    }
}
