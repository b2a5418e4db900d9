/*
 * Enables the plugin by storing the shared instance, registering the fishing listener and grappler
 * command, and loading the cooldown seconds that both read through getInstance.
 */
package me.retrooper.grappler;

import me.retrooper.grappler.cmd.GrapplerCommand;
import me.retrooper.grappler.listener.EventListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    public int coolDownSec = 2;
    private static Main instance;
    @Override
    public void onEnable() {
        instance = this;
        Bukkit.getPluginManager().registerEvents(new EventListener(), this);
        Bukkit.getPluginCommand("grappler").setExecutor(new GrapplerCommand());
        try {
            // A missing or non-integer entry makes the cast or unboxing throw, so the cooldown
            // stays at 2 seconds.
            coolDownSec = (Integer) getConfig().get("cooldown");
        } catch (Exception ex){
            coolDownSec = 2;
        }
    }

    @Override
    public void onDisable() {

    }

    public static Main getInstance(){
        return instance;
    }
}
