/*
 * Checks the grappler plugin end to end against the stub server. Each test writes its own
 * config.yml under a JUnit temporary plugins folder, puts Alex online and loads the plugin from
 * plugin.yml. It then drives the plugin with command lines and fishing events, and reads the
 * results from the sender's replies, from event cancellation, from Alex's velocity and from the
 * config file on disk.
 */
package me.retrooper.grappler;

import static net.md_5.bungee.api.ChatColor.*;
import static org.bukkit.event.player.PlayerFishEvent.State.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GrapplerTest {
    @TempDir Path plugins;
    Path config;
    /**
     * Its location is null, so it can only send commands; a getLocation call on it would throw.
     */
    Player admin = new Player("Op", null, true);
    Player alex = new Player("Alex", new Location(0, 64, 0), false);

    Main start(String yml) throws Exception {
        config = Files.createDirectories(plugins.resolve("Grappler")).resolve("config.yml");
        Files.writeString(config, yml);
        Bukkit.players.put("Alex", alex);
        // load clears listeners left by earlier starts and calls onEnable, so each call gives a
        // fresh plugin reading this config.
        return (Main) Bukkit.load(plugins);
    }

    String command(Player sender, String line) {
        Bukkit.dispatchCommand(sender, line);
        // said keeps every message of the test, so a later call still returns the first reply ever
        // sent, or null if there was none.
        return sender.said.isEmpty() ? null : sender.said.get(0);
    }

    boolean reelIn(PlayerFishEvent.State state) throws Exception {
        var event = new PlayerFishEvent(alex, state, new Location(10, 70, 0));
        Bukkit.getPluginManager().callEvent(event);
        return event.cancelled;
    }

    @Test
    void enableReadsTheCooldownOrKeepsTwo() throws Exception {
        assertEquals(7, start("cooldown: 7").coolDownSec);
        assertEquals(2, start("cooldown: soon").coolDownSec);
    }

    @Test
    void giveHandsTheRodToOnlinePlayersOnly() throws Exception {
        start("");
        command(admin, "grappler Alex");
        assertEquals(GOLD + "Grappler", alex.getItemInHand().getItemMeta().getDisplayName());
        assertEquals(RED + "The player Bob is currently not online.", command(admin, "grappler Bob"));
    }

    @Test
    void cooldownCommandSavesOnlyANumber() throws Exception {
        Main main = start("cooldown: 4");
        assertEquals(DARK_RED + "Please enter in a valid number!", command(admin, "grappler cooldown abc"));
        assertEquals(4, main.coolDownSec);
        // A rejected value leaves the file exactly as written.
        assertEquals("cooldown: 4", Files.readString(config));
        command(admin, "grappler cooldown 9");
        assertEquals(9, main.coolDownSec);
        // A save dumps the whole map as one-line flow YAML.
        assertEquals("{cooldown: 9}\n", Files.readString(config));
    }

    @Test
    void languageIsStoredAsTyped() throws Exception {
        start("");
        command(admin, "grappler lang en_US");
        assertEquals("{lang: en_US}\n", Files.readString(config));
    }

    @Test
    void refusals() throws Exception {
        start("");
        assertTrue(command(alex, "grappler lang en_US").contains("You need the permission"));
        assertEquals(DARK_RED + "Invalid arguments!", command(admin, "grappler"));
    }

    @Test
    void reelingInTheGrapplerPullsTowardsTheHook() throws Exception {
        start("");
        assertFalse(reelIn(CAUGHT_FISH));
        // A plain rod has meta but no display name, so it does not count as the grappler.
        alex.getInventory().addItem(new ItemStack(Material.FISHING_ROD));
        assertFalse(reelIn(CAUGHT_FISH));
        command(admin, "grappler Alex");
        assertFalse(reelIn(FISHING));
        // Hook (10, 70, 0) minus Alex at (0, 64, 0) gives (10, 6, 0); sqrt(136) ≈ 11.662, so x =
        // 116.62 / 32 ≈ 3.644 and y = 69.97 / 32 ≈ 2.187.
        assertTrue(reelIn(CAUGHT_FISH));
        // (10, 6, 0) * sqrt(136) / (20 + 6 * 2)
        assertEquals("(3.644, 2.187, 0.000)", alex.velocity.toString());
    }

    @Test
    void aSecondGrappleWaitsForTheCooldown() throws Exception {
        start("cooldown: 1");
        command(admin, "grappler Alex");
        assertTrue(reelIn(CAUGHT_ENTITY));
        assertFalse(reelIn(FAILED_ATTEMPT));
        // 1100 ms clears the one-second cooldown with 100 ms to spare, and a failed attempt then
        // counts as a reel-in.
        Thread.sleep(1100);
        assertTrue(reelIn(FAILED_ATTEMPT));
    }
}
