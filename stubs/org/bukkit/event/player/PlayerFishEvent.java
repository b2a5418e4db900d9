// Stand-in: Bukkit's PlayerFishEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerFishEvent {
    /**
     * Bukkit's State has more values, such as REEL_IN and BITE.
     */
    public enum State { FISHING, CAUGHT_FISH, CAUGHT_ENTITY, IN_GROUND, FAILED_ATTEMPT }
    public interface Hook { Location getLocation(); }

    private final Player player;
    private final Location hook;
    private final State state;
    public boolean cancelled;

    public PlayerFishEvent(Player player, State state, Location hook) { this.player = player; this.hook = hook; this.state = state; }

    public Player getPlayer() { return player; }
    public Hook getHook() { return hook::clone; }
    public State getState() { return state; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
