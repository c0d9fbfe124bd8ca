/*
 * Tracks each player's role and runs a roulette that deals BLIND, DEAF and MUTE among exactly
 * three online players. tick runs every server tick: with three players online it rolls at once on
 * activation and again every ROULETTE_INTERVAL_TICKS, and with any other count it deactivates and
 * clears. forceRoll, setRole and clearRoles let commands change the same state. Each assignment
 * also goes through onRoleAssigned.
 */
package pelvevia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class RoleManager {

    /**
     * 12000 ticks at the standard 20 ticks per second is ten minutes between automatic rolls.
     */
    public static final int ROULETTE_INTERVAL_TICKS = 12000;

    /**
     * Must match the three-role pool in rollRoulette, which hands out roles by player index.
     */
    public static final int REQUIRED_PLAYER_COUNT = 3;

    /**
     * Keyed by player UUID; a player who is missing from the map reads as NONE through getRole.
     */
    private final Map<UUID, Role> roles = new HashMap<>();
    private final Random random = new Random();

    private int tickCounter = 0;

    // whether the system is currently active
    private boolean active = false;

    // callback invoked when a role is assigned to a player
    private BiConsumer<class_3222, Role> onRoleAssigned = (player, role) -> {};

    public void setOnRoleAssigned(BiConsumer<class_3222, Role> callback) {
        this.onRoleAssigned = callback;
    }

    public Role getRole(UUID playerId) {
        return roles.getOrDefault(playerId, Role.NONE);
    }

    public Map<UUID, Role> getRoles() {
        return Map.copyOf(roles);
    }

    public boolean isActive() {
        return active;
    }

    // called every server tick
    public void tick(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();

        // must have exactly REQUIRED_PLAYER_COUNT players to start
        if (players.size() != REQUIRED_PLAYER_COUNT) {
            // if the player count no longer matches, reset
            if (active) {
                // Only the players online now are sent NONE before the map is cleared.
                active = false;
                players.forEach(player -> onRoleAssigned.accept(player, Role.NONE));
                roles.clear();
                tickCounter = 0;
            }
            return;
        }

        // The counter advances only while exactly three players are online; after activation at 0,
        // the next roll happens on the tick where it reaches 12000.
        tickCounter++;

        // roll immediately when we first reach the required count or on every interval
        if (!active || tickCounter >= ROULETTE_INTERVAL_TICKS) {
            active = true;
            tickCounter = 0;
            rollRoulette(players);
        }
    }

    // forces a roulette roll right now regardless of tick counter
    // returns true if the roll happened
    public boolean forceRoll(MinecraftServer server) {
        // Uses the same count check as tick but ignores the counter, then zeroes it so the next
        // automatic roll is a full interval later.
        List<class_3222> players = server.method_3760().method_14571();
        if (players.size() != REQUIRED_PLAYER_COUNT) {
            return false;
        }
        active = true;
        tickCounter = 0;
        rollRoulette(players);
        return true;
    }

    // manually assign a specific role to a player
    public void setRole(class_3222 player, Role role) {
        // Activates even when the count is not three; the next tick then sees active with a
        // mismatched count and resets everyone online to NONE.
        active = true;
        tickCounter = 0;
        roles.put(player.method_5667(), role);
        onRoleAssigned.accept(player, role);
        player.method_7353(
                class_2561.method_43470("[Admin] Your role is now: " + role.displayName())
                        .method_27695(class_124.field_1061, class_124.field_1067),
                true);
    }

    // clears all roles and deactivates the system
    public void clearRoles(MinecraftServer server) {
        // Only players with a stored role are notified; entries whose player is no longer found
        // are simply dropped by the clear below.
        for (UUID playerId : roles.keySet()) {
            class_3222 player = server.method_3760().method_14602(playerId);
            if (player != null) {
                onRoleAssigned.accept(player, Role.NONE);
                player.method_7353(class_2561.method_43470("[Admin] Roles have been reset.")
                        .method_27692(class_124.field_1080), false);
            }
        }
        roles.clear();
        active = false;
        tickCounter = 0;
    }

    private void rollRoulette(List<class_3222> players) {
        // A fresh mutable list each roll, because shuffle reorders it in place; player i gets pool
        // entry i, so the three players always get three different roles.
        List<Role> pool = new ArrayList<>(List.of(Role.BLIND, Role.DEAF, Role.MUTE));
        Collections.shuffle(pool, random);

        // Clearing first removes the UUIDs of players from the previous roll.
        roles.clear();
        for (int i = 0; i < players.size(); i++) {
            class_3222 player = players.get(i);
            Role role = pool.get(i);
            roles.put(player.method_5667(), role);
            onRoleAssigned.accept(player, role);
        }

        // Runs after the assignment loop, so the lookup below always finds a role for each player.
        for (class_3222 player : players) {
            player.method_7353(
                    class_2561.method_43470("The roulette has spun! Check your action bar for your new role.")
                            .method_27692(class_124.field_1065),
                    false);
            Role role = roles.get(player.method_5667());
            player.method_7353(
                    class_2561.method_43470("You are now: " + role.displayName())
                            .method_27695(class_124.field_1061, class_124.field_1067),
                    true);
        }
    }
}
