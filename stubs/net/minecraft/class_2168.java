// stand-in for Minecraft's ServerCommandSource: prints feedback
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, int permissionLevel) {

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores broadcastToOps, which in the game also informs operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().getString());
    }

    public void method_9213(class_2561 error) {
        System.out.println(error.getString());
    }
}
