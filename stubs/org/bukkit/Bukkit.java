// Bukkit stand-in: the server, played from the console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static Map<String, Player> players;
    private static List<Listener> listeners;
    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        enable(new File("plugins"));
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); )
            handle(console.nextLine().split(" "));
    }

    public static void enable(File pluginsFolder) throws Exception {
        players = new HashMap<>();
        listeners = new ArrayList<>();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(pluginsFolder, description);
        plugin.onEnable();
    }

    public static void handle(String... words) throws Exception {
        Player player = players.get(words[0]);
        if (words[0].equals("join"))
            players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length), words[1] + "'s ender chest"));
        else if (words[1].equals("click")) {
            PlayerInteractEvent event = new PlayerInteractEvent(player, new Block(Material.valueOf(words[2])));
            // Every @EventHandler method of every listener gets the event whatever its parameter
            // type, unlike Bukkit, which dispatches by event class and priority.
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class))
                        method.invoke(listener, event);
            if (!event.isCancelled() && event.getClickedBlock().getType() == Material.ENDER_CHEST)
                player.openInventory(player.getEnderChest());
        } else
            plugin.getCommand(words[1]).execute(player, words[1], Arrays.copyOfRange(words, 2, words.length));
    }

    public static Player getPlayer(String name) { return players.get(name); }
    /**
     * The plugin argument is ignored, and listeners go into one shared list.
     */
    public static PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }
    public static CommandSender getConsoleSender() { return System.out::println; }
}
