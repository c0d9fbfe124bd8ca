// stand-in for Simple Voice Chat's OpusDecoder: Concentus, 48 kHz mono
package de.maxhenkel.voicechat.api.opus;

import de.maxhenkel.voicechat.api.VoicechatApi;

public class OpusDecoder {

    private io.github.jaredmdobson.concentus.OpusDecoder decoder = VoicechatApi.opus(() ->
            new io.github.jaredmdobson.concentus.OpusDecoder(48000, 1));

    public short[] decode(byte[] data) {
        short[] pcm = new short[960];
        VoicechatApi.opus(() -> decoder.decode(data, 0, data.length, pcm, 0, 960, false));
        return pcm;
    }

    public void close() {
        decoder = null;
    }
}
