/*
 * Roles a player can hold; NONE means no effect, and the roulette deals only the other three.
 */
package pelvevia;

public enum Role {
    NONE,
    BLIND,
    DEAF,
    MUTE;

    public String displayName() {
        return switch (this) {
            case NONE -> "None";
            case BLIND -> "Blind";
            case DEAF -> "Deaf";
            case MUTE -> "Mute";
        };
    }
}
