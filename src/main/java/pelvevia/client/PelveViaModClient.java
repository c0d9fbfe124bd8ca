/*
 * Client entry point: stores each received RolePayload in ClientRoleState and resets the stored
 * role to NONE on disconnect. It draws the blind effect as the last HUD element and after every
 * screen renders, so open menus are covered too. applyBlindEffect does nothing unless the stored
 * role is BLIND.
 */
package pelvevia.client;

import pelvevia.PelveViaMod;
import pelvevia.Role;
import pelvevia.RolePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class PelveViaModClient implements ClientModInitializer {

    private static final int BLUR_PASSES = 20;
    /**
     * ARGB value with alpha 0xFA, which is 250 of 255, giving about 98% opaque black.
     */
    private static final int OVERLAY_COLOR = 0xFA000000;

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(RolePayload.ID, (payload, context) ->
                ClientRoleState.setCurrentRole(payload.role()));

        // Without this reset, the last role would carry into the next world or server until a new
        // payload arrived.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
                ClientRoleState.setCurrentRole(Role.NONE));

        HudElementRegistry.addLast(
                class_2960.method_60655(PelveViaMod.MOD_ID, "blind_overlay"),
                (drawContext, tickCounter) -> applyBlindEffect(drawContext));

        // The afterRender hook attaches to each screen instance when it initializes, so every
        // newly opened screen gets its own hook.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) ->
                ScreenEvents.afterRender(screen).register((s, drawContext, mouseX, mouseY, tickDelta) ->
                        applyBlindEffect(drawContext)));
    }

    // repeated blur passes followed by a nearly opaque black overlay
    private static void applyBlindEffect(class_332 drawContext) {
        if (ClientRoleState.getCurrentRole() != Role.BLIND) {
            return;
        }
        for (int i = 0; i < BLUR_PASSES; i++) {
            class_310.method_1551().field_1773.method_57796();
        }
        // Fills from the origin to the draw context's own width and height, covering the whole
        // scaled screen.
        drawContext.method_25294(0, 0, drawContext.method_51421(), drawContext.method_51443(), OVERLAY_COLOR);
    }
}
