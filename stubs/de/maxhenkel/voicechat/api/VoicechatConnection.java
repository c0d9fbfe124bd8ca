// stand-in for Simple Voice Chat's VoicechatConnection
package de.maxhenkel.voicechat.api;

public record VoicechatConnection(ServerPlayer getPlayer) {
}
