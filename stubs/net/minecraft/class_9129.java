// stand-in for Minecraft's RegistryByteBuf
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    /**
     * Fixed capacity, unlike Minecraft's buffer, which grows.
     */
    public final ByteBuffer buffer = ByteBuffer.allocate(32767);
}
