/*
 * Sets up the enderchest plugin. On enable it saves the default config.yml, binds one executor
 * class to three command names, registers a listener, and then loads settings into static fields
 * that the command code reads through static getters. The prefix, enable flag and permission nodes
 * come from config.yml, and the player messages come from messages.yml in the data folder. Each
 * message is stored with the prefix already added and & already turned into §, so callers can send
 * it as it is.
 */
package de.fendelia.enderchest;

import de.fendelia.enderchest.commands.EnderchestCommand;
import de.fendelia.enderchest.listeners.InteractListener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Enderchest extends JavaPlugin {

    /**
     * Set first in onEnable so that getINSTANCE works for the command code; it is null before the
     * plugin is enabled.
     */
    private static Enderchest INSTANCE;
    private static String prefix;

    public static String getPrefix() {
        return prefix;
    }

    private static boolean enableEnderchest;

    public static boolean isEnableEnderchest() {
        return enableEnderchest;
    }

    private static String Permission;

    public static String getPermission() {
        return Permission;
    }

    private static String adminPermission;

    public static String getAdminPermission() {
        return adminPermission;
    }

    private static String noPermission;

    public static String getNoPermission() {
        return noPermission;
    }

    private static String notEnabled;

    public static String getNotEnabled() {
        return notEnabled;
    }

    private static String enderchestAccess;

    public static String getEnderchestAccess() {
        return enderchestAccess;
    }

    private static String playerEnderchestAccess;

    public static String getPlayerEnderchestAccess() {
        return playerEnderchestAccess;
    }

    private static String playerNotOnline;

    public static String getPlayerNotOnline() {
        return playerNotOnline;
    }

    private static String configReloaded;

    public static String getConfigReloaded() {
        return configReloaded;
    }

    private static String help1;

    public static String getHelp1() {
        return help1;
    }

    private static String help2;

    public static String getHelp2() {
        return help2;
    }

    public void onEnable() {
        INSTANCE = this;
        loadConfig();
        getCommand("enderchest").setExecutor(new EnderchestCommand());
        getCommand("echest").setExecutor(new EnderchestCommand());
        getCommand("e").setExecutor(new EnderchestCommand());
        Bukkit.getPluginManager().registerEvents(new InteractListener(), INSTANCE);
        loadSettings();
        Bukkit.getConsoleSender().sendMessage(prefix + "§aDas Plugin wurde geldaden und funktioniert einwandfrei!");
    }

    /**
     * This can run more than once. Each call re-reads messages.yml from disk, but config.yml is
     * read through getConfig, so a caller must run reloadConfig first to pick up edits. Every key
     * read here must exist, because replace is called on each returned string.
     */
    public void loadSettings() {
        messages = new File(getDataFolder(), "messages.yml");
        // The bundled messages.yml is copied only when the file is missing, so an existing file
        // keeps its edits.
        if (!(messages.exists()))
            saveResource("messages.yml", true);
        cfg = YamlConfiguration.loadConfiguration(messages);
        // Example: a prefix of &6[EC] becomes §6[EC] §r, where the trailing §r resets formatting
        // before each message text.
        prefix = getConfig().getString("prefix").replace("&","§") + " §r";
        enableEnderchest = getConfig().getBoolean("enableEnderchest");
        Permission = getConfig().getString("permission");
        adminPermission = getConfig().getString("adminPermission");
        noPermission = prefix + cfg.getString("noPermission").replace("&", "§");
        notEnabled = prefix + cfg.getString("enderchestNotEnabled").replace("&", "§");
        enderchestAccess = prefix + cfg.getString("enderchestAccess").replace("&", "§");
        playerEnderchestAccess = prefix + cfg.getString("playerEnderchestAccess").replace("&", "§");
        playerNotOnline = prefix + cfg.getString("playerNotOnline").replace("&", "§");
        configReloaded = prefix + cfg.getString("configReloaded").replace("&","§");
        help1 = prefix + cfg.getString("help1").replace("&","§");
        help2 = prefix + cfg.getString("help2").replace("&","§");
    }

    private void loadConfig() {
        // copyDefaults marks the bundled default keys for copying into the config, and
        // saveDefaultConfig writes config.yml only if it does not exist yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }

    /**
     * Returns null until loadSettings has run.
     */
    public static File getMessages() {
        return messages;
    }

    private static File messages;

    private static YamlConfiguration cfg;

    public static Enderchest getINSTANCE() {
        return INSTANCE;
    }

}
