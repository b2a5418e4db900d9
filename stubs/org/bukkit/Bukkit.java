// Stand-in for the Bukkit server; main() is its console.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    public static class PluginManager {
        private static final List<Listener> listeners = new ArrayList<>();

        public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

        public void callEvent(Object event) throws Exception {
            for (var listener : listeners) {
                for (var method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
    }

    private static final Map<String, Command> commands = new HashMap<>();
    public static final Map<String, Player> players = new HashMap<>();

    public static PluginManager getPluginManager() { return new PluginManager(); }
    public static Command getPluginCommand(String name) { return commands.get(name); }
    /**
     * Exact, case-sensitive lookup; Bukkit's getPlayer also matches a name prefix, ignoring case.
     */
    public static Player getPlayer(String name) { return players.get(name); }

    public static void dispatchCommand(CommandSender sender, String line) {
        String[] w = line.split(" +");
        Command command = commands.get(w[0]);
        // Bukkit's dispatchCommand returns whether the command exists and shows the usage on a
        // false result; here an unknown name throws and the result of onCommand is dropped.
        command.executor.onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    public static JavaPlugin load(Path pluginsFolder) throws Exception {
        Map<String, Map<String, ?>> yml = new org.yaml.snakeyaml.Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        PluginManager.listeners.clear();
        yml.get("commands").keySet().forEach(name -> commands.put(name, new Command()));
        JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
        plugin.configFile = pluginsFolder.resolve(yml.get("name") + "/config.yml");
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        load(Path.of("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNext(); ) {
            String word = in.next();
            if (word.equals("join")) {
                String name = in.next();
                players.put(name, new Player(name, new Location(in.nextDouble(), in.nextDouble(), in.nextDouble()), in.nextLine().contains("op")));
            } else if (word.equals("fish")) {
                Player player = players.get(in.next());
                PlayerFishEvent event = new PlayerFishEvent(player, PlayerFishEvent.State.valueOf(in.next()), new Location(in.nextDouble(), in.nextDouble(), in.nextDouble()));
                getPluginManager().callEvent(event);
                System.out.println(player.name + " velocity " + player.velocity + ", cancelled " + event.cancelled);
            } else if (in.hasNext("/.*")) {
                dispatchCommand(players.get(word), in.nextLine().trim().substring(1));
            } else {
                dispatchCommand(new Player("console", null, true), word + in.nextLine());
            }
        }
    }
}
