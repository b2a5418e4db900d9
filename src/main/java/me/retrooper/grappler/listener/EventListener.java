/*
 * Turns the gold "Grappler" rod into a grappling hook. When a cast ends in a failed attempt or a
 * catch, the holder is launched toward the hook and put on a per-player cooldown. canHook checks
 * the cooldown before each pull, and justHooked sets the next allowed time after it.
 */
package me.retrooper.grappler.listener;

import java.util.HashMap;
import java.util.UUID;

import me.retrooper.grappler.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

public class EventListener implements Listener {
    // Maps a player to the time (ms) at which the grappler may be used again
    private HashMap<UUID, Long> cooldown = new HashMap<>();
    private HashMap<UUID, Integer> heightLvl = new HashMap<>();

    @EventHandler
    public void onHook(PlayerFishEvent e){
        if (e.getState().equals(PlayerFishEvent.State.FAILED_ATTEMPT) ||
                e.getState().equals(PlayerFishEvent.State.CAUGHT_ENTITY) ||
                e.getState().equals(PlayerFishEvent.State.CAUGHT_FISH)){
            Player p = e.getPlayer();
            // A plain rod or an item without meta returns early, leaving normal fishing untouched.
            if (p.getItemInHand().getItemMeta() == null || !(ChatColor.GOLD + "Grappler").equals(p.getItemInHand().getItemMeta().getDisplayName())) {return;}
            if (!canHook(p)){return;}
            // Pull the player towards the hook, scaled down by distance and height difference
            Location to = p.getLocation().subtract(e.getHook().getLocation());
            double yDiff = Math.abs(p.getLocation().getY() - e.getHook().getLocation().getY());
            double distance = p.getLocation().distance(e.getHook().getLocation());
            // Example: a player 30 blocks from the hook with a height gap of 5 gets 30 / (20 + 10)
            // = 1.0, and larger height gaps shrink the pull further.
            distance = distance / (20 + yDiff * 2);
            to.getDirection().normalize().multiply(-1);
            // Negating turns player-minus-hook into hook-minus-player, so the scaled offset points
            // the player toward the hook.
            to.multiply(distance * -1);
            p.setVelocity(to.toVector());
            justHooked(p);
            // Cancelling the event stops the normal reel-in or catch from happening.
            e.setCancelled(true);
        }
    }

    private boolean canHook(UUID uuid){
        if (cooldown.get(uuid) != null){
            long time = cooldown.get(uuid);
            if (time <= System.currentTimeMillis()){
                cooldown.remove(uuid);
                return true;
            } else {
                return false;
            }
        } else {
            // On first use the current time is stored, and the next check treats that time as
            // already expired.
            cooldown.put(uuid, System.currentTimeMillis());
            return true;
        }
    }

    private void justHooked(UUID uuid){
        // Example: a cooldown of 2 stores the current time plus 2000 ms.
        cooldown.put(uuid, System.currentTimeMillis() + (1000 * Main.getInstance().coolDownSec));
    }
    private boolean canHook(Player p){
        return canHook(p.getUniqueId());
    }
    private void justHooked(Player p){
        justHooked(p.getUniqueId());
    }
}
