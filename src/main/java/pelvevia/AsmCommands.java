/*
 * Registers the admin command tree "pelvevia" with the subcommands roll, status, clear and
 * setrole. Each handler acts on the single RoleManager returned by PelveViaMod and reports back to
 * the command source. Each handler returns 1 on success and 0 on failure, following Brigadier's
 * integer result convention. setrole first resolves a player selector and a role word, then maps
 * the word to a Role before handing both to the manager.
 */
package pelvevia;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class AsmCommands {

    /**
     * Used only for tab-completion suggestions; parseRole and the setrole error text keep their
     * own copies of these names, so a new role must be added in all three places.
     */
    private static final List<String> ROLE_NAMES = List.of("blind", "deaf", "mute", "none");

    private AsmCommands() {}

    /**
     * Only the root literal carries the permission check, and every subcommand inherits it.
     * setrole executes only after both arguments are given, because the player node has no
     * executes of its own.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("pelvevia")
                .requires(source -> source.method_9259(2)) // op level 2
                .then(class_2170.method_9247("roll")
                        .executes(AsmCommands::executeRoll))
                .then(class_2170.method_9247("status")
                        .executes(AsmCommands::executeStatus))
                .then(class_2170.method_9247("clear")
                        .executes(AsmCommands::executeClear))
                .then(class_2170.method_9247("setrole")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .then(class_2170.method_9244("role", StringArgumentType.word())
                                        .suggests((context, builder) ->
                                                class_2172.method_9265(ROLE_NAMES, builder))
                                        .executes(AsmCommands::executeSetRole)))));
    }

    /**
     * forceRoll refuses unless exactly REQUIRED_PLAYER_COUNT players are online. With two players
     * online, for example, the reply reads "exactly 3 players must be online (currently 2)."
     */
    private static int executeRoll(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        MinecraftServer server = source.method_9211();
        boolean success = PelveViaMod.getRoleManager().forceRoll(server);

        if (success) {
            source.method_9226(() -> class_2561.method_43470("Roulette manually triggered.")
                    .method_27692(class_124.field_1060), true);
        } else {
            // The count is read again here, after forceRoll has returned, so it shows the list as
            // it stands when the message is built.
            source.method_9213(class_2561.method_43470(
                    "Cannot roll: exactly " + RoleManager.REQUIRED_PLAYER_COUNT
                            + " players must be online (currently "
                            + server.method_3760().method_14571().size() + ")."));
        }
        return success ? 1 : 0;
    }

    /**
     * Works on the copy from getRoles, so the manager can change during the loop without affecting
     * it; a UUID that no longer resolves to a player is printed raw instead of as a name.
     */
    private static int executeStatus(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        MinecraftServer server = source.method_9211();
        RoleManager roleManager = PelveViaMod.getRoleManager();
        Map<UUID, Role> roles = roleManager.getRoles();

        // The map is empty before any roll or setrole, and again after a clear or a player-count
        // reset; this is not an error, so it still returns 1.
        if (roles.isEmpty()) {
            source.method_9226(() -> class_2561.method_43470("No roles currently active.")
                    .method_27692(class_124.field_1080), false);
            return 1;
        }

        source.method_9226(() -> class_2561.method_43470("Active roles:")
                .method_27692(class_124.field_1065), false);

        // Map.copyOf gives no defined iteration order, so the order of lines may differ between
        // calls.
        for (Map.Entry<UUID, Role> entry : roles.entrySet()) {
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            String playerName = player != null
                    ? player.method_7334().getName()
                    : entry.getKey().toString();
            Role role = entry.getValue();
            source.method_9226(() -> class_2561.method_43470(" - " + playerName + ": " + role.displayName())
                    .method_27692(class_124.field_1054), false);
        }
        return 1;
    }

    /**
     * Always returns 1, even when no roles were set; the manager notifies only assigned players
     * who are still online.
     */
    private static int executeClear(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        MinecraftServer server = source.method_9211();
        PelveViaMod.getRoleManager().clearRoles(server);
        source.method_9226(() -> class_2561.method_43470("Roles reset.")
                .method_27692(class_124.field_1060), true);
        return 1;
    }

    private static int executeSetRole(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        // Throws CommandSyntaxException when the selector matches no player; Brigadier reports it
        // and the handler ends here.
        class_3222 target = class_2186.method_9315(context, "player");
        String roleName = StringArgumentType.getString(context, "role");
        // Matching is case-insensitive, so "BLIND" works even though the suggestions are
        // lowercase.
        Role role = parseRole(roleName);

        // Any other word maps to null, e.g. "deafen" hits the default branch, so this error is
        // shown and 0 returned.
        if (role == null) {
            source.method_9213(class_2561.method_43470(
                    "Unknown role: " + roleName + " (expected: blind, deaf, mute, none)"));
            return 0;
        }

        // setRole also marks the manager active and zeroes its counter, so the next automatic roll
        // is a full interval away.
        PelveViaMod.getRoleManager().setRole(target, role);
        source.method_9226(() -> class_2561.method_43470(
                        target.method_7334().getName() + "'s role set to " + role.displayName() + "."), true);
        return 1;
    }

    private static Role parseRole(String name) {
        return switch (name.toLowerCase()) {
            case "blind" -> Role.BLIND;
            case "deaf" -> Role.DEAF;
            case "mute" -> Role.MUTE;
            case "none" -> Role.NONE;
            default -> null;
        };
    }
}
