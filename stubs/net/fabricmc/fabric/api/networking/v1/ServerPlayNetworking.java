// stand-in for Fabric API's ServerPlayNetworking
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public final class ServerPlayNetworking {

    private ServerPlayNetworking() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_3222 player, class_8710 payload) {
        // Encodes, decodes and delivers at once, where Fabric sends the payload over the player's
        // connection.
        class_9139 codec = PayloadTypeRegistry.playS2C().codecs().get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode().accept(buf, payload);
        buf.buffer.flip();
        class_8710 received = (class_8710) codec.decode().apply(buf);
        System.out.println("[" + player.method_7334().getName() + " payload] " + received);
        // to the client that plays as the player
        if (player == class_310.method_1551().player) {
            ((BiConsumer) ClientPlayNetworking.RECEIVERS.get(received.method_56479())).accept(received, class_310.method_1551());
        }
    }
}
