package pelvevia.voicechat;

import pelvevia.PelveViaMod;
import pelvevia.Role;
import pelvevia.RoleManager;

import de.maxhenkel.voicechat.api.ServerPlayer;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.opus.OpusDecoder;
import de.maxhenkel.voicechat.api.opus.OpusEncoder;
import de.maxhenkel.voicechat.api.packets.MicrophonePacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Voice chat addon: intercepts microphone packets and muffles the audio
 * (low-pass filter plus attenuation on the PCM samples) when either:
 * <ul>
 *   <li>the <b>sender</b> has role {@code MUTE}, or</li>
 *   <li>the <b>receiver</b> has role {@code DEAF}.</li>
 * </ul>
 *
 * The role values come from {@link RoleManager}.
 */
public class AsmVoicechatPlugin implements VoicechatPlugin {

    private VoicechatApi api;

    // each sender's low-pass filter state, kept between packets
    private final Map<UUID, double[]> filterStates = new HashMap<>();

    @Override
    public String getPluginId() {
        return "pelvevia";
    }

    @Override
    public void initialize(VoicechatApi api) {
        this.api = api;
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(MicrophonePacketEvent.class, this::onMicrophonePacket);
    }

    private void onMicrophonePacket(MicrophonePacketEvent event) {
        // api is only set in initialize, so packets that arrive before it pass through unchanged.
        if (api == null) return;

        VoicechatConnection senderConn = event.getSenderConnection();
        VoicechatConnection receiverConn = event.getReceiverConnection();

        // Only handle packets that have a sending connection; a microphone packet has no receiver
        if (senderConn == null) return;

        ServerPlayer sender = senderConn.getPlayer();
        ServerPlayer receiver = receiverConn == null ? null : receiverConn.getPlayer();
        if (sender == null) return;

        RoleManager rm = PelveViaMod.getRoleManager();
        Role senderRole = rm.getRole(sender.getUuid());
        // A missing receiver counts as Role.NONE, so then only the sender's MUTE role can trigger
        // muffling.
        Role receiverRole = receiver == null ? Role.NONE : rm.getRole(receiver.getUuid());

        // Only intervene for muted senders or deaf receivers; skip everyone else
        // to avoid decoding/re-encoding audio unnecessarily.
        boolean applyMuffle = (senderRole == Role.MUTE) || (receiverRole == Role.DEAF);
        if (!applyMuffle) return;

        MicrophonePacket packet = event.getPacket();
        byte[] encoded = packet.getOpusEncodedData();
        // A null or empty payload has nothing to decode and is left as is.
        if (encoded == null || encoded.length == 0) return;

        // Decode opus -> PCM
        OpusDecoder decoder = api.createDecoder();
        short[] pcm = decoder.decode(encoded);
        // Each packet gets its own decoder and encoder, each closed after one use. The only state
        // that carries over between packets is the per-sender filter value.
        decoder.close();

        // Muffle (low-pass filter + attenuation)
        short[] muffled = AudioMuffler.muffle(pcm, filterStates.computeIfAbsent(sender.getUuid(), id -> new double[1]));

        // Re-encode PCM -> opus
        OpusEncoder encoder = api.createEncoder();
        byte[] newEncoded = encoder.encode(muffled);
        encoder.close();

        // The packet's payload is replaced in place, so the muffled audio is what goes on from
        // here.
        packet.setOpusEncodedData(newEncoded);
    }
}
