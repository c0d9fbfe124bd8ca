// stand-in for Simple Voice Chat's OpusEncoder: Concentus, 48 kHz mono
package de.maxhenkel.voicechat.api.opus;

import de.maxhenkel.voicechat.api.VoicechatApi;

import io.github.jaredmdobson.concentus.OpusApplication;

import java.util.Arrays;

public class OpusEncoder {

    private io.github.jaredmdobson.concentus.OpusEncoder encoder = VoicechatApi.opus(() ->
            new io.github.jaredmdobson.concentus.OpusEncoder(48000, 1, OpusApplication.OPUS_APPLICATION_VOIP));

    public byte[] encode(short[] pcm) {
        byte[] data = new byte[1276];
        return Arrays.copyOf(data, VoicechatApi.opus(() -> encoder.encode(pcm, 0, 960, data, 0, data.length)));
    }

    public void close() {
        encoder = null;
    }
}
