// stand-in for Minecraft's CommandManager
package net.minecraft;

import com.mojang.brigadier.builder.ArgumentBuilder;

public interface class_2170 {

    static ArgumentBuilder<class_2168> method_9247(String literal) {
        return new ArgumentBuilder<>(literal, null);
    }

    static ArgumentBuilder<class_2168> method_9244(String name, Object type) {
        return new ArgumentBuilder<>(name, type);
    }

    // stand-in for RegistrationEnvironment
    enum class_5364 {
        DEDICATED
    }
}
