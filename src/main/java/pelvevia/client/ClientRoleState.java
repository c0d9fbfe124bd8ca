/*
 * Holds the local player's latest role in a volatile static field, so a write from any thread is
 * visible to later reads; it starts as NONE.
 */
package pelvevia.client;

import pelvevia.Role;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientRoleState {

    private static volatile Role currentRole = Role.NONE;

    private ClientRoleState() {}

    public static Role getCurrentRole() {
        return currentRole;
    }

    public static void setCurrentRole(Role role) {
        currentRole = role;
    }
}
