// stand-in for Minecraft's PlayerManager: the players online
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {

    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Throws on an unknown name, where the game's lookup by name returns null.
     */
    public class_3222 findPlayer(String name) throws CommandSyntaxException {
        return players.stream().filter(player -> player.method_7334().getName().equals(name)).findFirst()
                .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }
}
