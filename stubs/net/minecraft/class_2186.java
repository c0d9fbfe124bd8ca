// stand-in for Minecraft's EntityArgumentType: a player's name
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_2186 {

    private class_2186() {}

    public static class_2186 method_9305() {
        return new class_2186();
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        // Exact names only; the game also accepts selectors and UUIDs.
        return context.getSource().method_9211().method_3760().findPlayer(context.getArgument(name, String.class));
    }
}
