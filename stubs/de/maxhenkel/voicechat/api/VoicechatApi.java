// stand-in for Simple Voice Chat's VoicechatApi and server
package de.maxhenkel.voicechat.api;

import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.opus.OpusDecoder;
import de.maxhenkel.voicechat.api.opus.OpusEncoder;
import de.maxhenkel.voicechat.api.packets.MicrophonePacket;

import java.util.concurrent.Callable;

public class VoicechatApi {

    private final EventRegistration registration = new EventRegistration();

    public OpusDecoder createDecoder() {
        return new OpusDecoder();
    }

    public OpusEncoder createEncoder() {
        return new OpusEncoder();
    }

    public void load(VoicechatPlugin plugin) {
        plugin.initialize(this);
        plugin.registerEvents(registration);
    }

    // what the receiver gets, once the plugins saw it
    public byte[] send(VoicechatConnection sender, VoicechatConnection receiver, byte[] opusEncodedData) {
        // Listeners run at once and the data comes straight back, where the real server relays
        // voice packets over the network.
        MicrophonePacket packet = new MicrophonePacket(opusEncodedData);
        registration.fire(new MicrophonePacketEvent(sender, receiver, packet));
        return packet.getOpusEncodedData();
    }

    // a codec call, unchecked
    public static <T> T opus(Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
