// stand-in for Minecraft's ServerPlayerEntity: prints its messages
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public record class_3222(GameProfile method_7334) {

    public UUID method_5667() {
        // Made from the name here; the game takes it from the profile.
        return UUID.nameUUIDFromBytes(method_7334.getName().getBytes());
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println("[" + method_7334.getName() + (actionBar ? " action bar] " : " chat] ") + message.getString());
    }
}
