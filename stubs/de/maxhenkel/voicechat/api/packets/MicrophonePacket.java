// stand-in for Simple Voice Chat's MicrophonePacket
package de.maxhenkel.voicechat.api.packets;

public class MicrophonePacket {

    private byte[] opusEncodedData;

    public MicrophonePacket(byte[] opusEncodedData) {
        this.opusEncodedData = opusEncodedData;
    }

    public byte[] getOpusEncodedData() {
        return opusEncodedData;
    }

    public void setOpusEncodedData(byte[] opusEncodedData) {
        this.opusEncodedData = opusEncodedData;
    }
}
