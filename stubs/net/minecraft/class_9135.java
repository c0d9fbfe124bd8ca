// stand-in for Minecraft's PacketCodecs
package net.minecraft;

import java.nio.charset.StandardCharsets;

public interface class_9135 {

    // its length, then its utf-8 bytes
    class_9139<class_9129, String> field_48554 = new class_9139<>(
            (buf, value) -> {
                byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                // Fixed four-byte length, unlike Minecraft's VarInt, with no cap.
                buf.buffer.putInt(bytes.length).put(bytes);
            },
            buf -> {
                byte[] bytes = new byte[buf.buffer.getInt()];
                buf.buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            });
}
