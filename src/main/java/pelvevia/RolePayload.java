/*
 * Carries one Role from server to client under the id "pelvevia:role_sync". The role is encoded as
 * its enum constant name and decoded with Role.valueOf.
 */
package pelvevia;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RolePayload(Role role) implements class_8710 {

    public static final class_8710.class_9154<RolePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(PelveViaMod.MOD_ID, "role_sync"));

    /**
     * Encoding by name means reordering Role leaves the wire format unchanged, but renaming a
     * constant does not.
     */
    public static final class_9139<class_9129, RolePayload> CODEC = class_9139.method_56434(
            class_9135.field_48554,
            payload -> payload.role().name(),
            name -> new RolePayload(Role.valueOf(name)));

    @Override
    public class_8710.class_9154<RolePayload> method_56479() {
        return ID;
    }
}
