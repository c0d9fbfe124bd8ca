// stand-in for Minecraft's PacketCodec
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record class_9139<B, V>(BiConsumer<B, V> encode, Function<B, V> decode) {

    public static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> from, Function<T1, C> to) {
        return new class_9139<>((buf, value) -> codec.encode.accept(buf, from.apply(value)), buf -> to.apply(codec.decode.apply(buf)));
    }
}
