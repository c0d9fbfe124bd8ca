// stand-in for Fabric API's PayloadTypeRegistry
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PayloadTypeRegistry(Map<class_8710.class_9154<?>, class_9139<class_9129, ?>> codecs) {

    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry(new HashMap<>());

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) {
        // A repeat id replaces the codec here, where Fabric throws.
        codecs.put(id, codec);
    }
}
