// stand-in for Minecraft's MinecraftClient: the one client
package net.minecraft;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public final class_757 field_1773 = new class_757();

    // the player this client plays as, or null
    public class_3222 player;

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
