// stand-in for Fabric API's ClientPlayNetworking
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_310;
import net.minecraft.class_8710;

public interface ClientPlayNetworking {

    Map<class_8710.class_9154<?>, BiConsumer<?, class_310>> RECEIVERS = new HashMap<>();

    static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, class_310> receiver) {
        // A repeat id replaces the receiver here; Fabric keeps the first and returns false.
        RECEIVERS.put(id, receiver);
    }
}
