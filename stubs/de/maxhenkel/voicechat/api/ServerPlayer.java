// stand-in for Simple Voice Chat's ServerPlayer
package de.maxhenkel.voicechat.api;

import java.util.UUID;

public record ServerPlayer(UUID getUuid) {
}
