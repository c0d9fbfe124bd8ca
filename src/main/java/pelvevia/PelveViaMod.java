/*
 * Server entry point that wires up the one shared RoleManager. It registers the role-sync payload
 * for server-to-client use and makes every role assignment send that payload to the affected
 * player. It also drives the manager from the end of each server tick and registers the admin
 * commands, which reach the same manager through getRoleManager.
 */
package pelvevia;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PelveViaMod implements ModInitializer {

    public static final String MOD_ID = "pelvevia";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static final RoleManager ROLE_MANAGER = new RoleManager();

    public static RoleManager getRoleManager() {
        return ROLE_MANAGER;
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Blind Deaf Mute: initializing");

        // The payload type must be registered before ServerPlayNetworking.send can send it; sends
        // happen only later, through ticks and commands.
        PayloadTypeRegistry.playS2C().register(RolePayload.ID, RolePayload.CODEC);

        // Replaces the manager's no-op default so that every change reaches that player's client,
        // including resets to NONE.
        ROLE_MANAGER.setOnRoleAssigned((player, role) ->
                ServerPlayNetworking.send(player, new RolePayload(role)));

        ServerTickEvents.END_SERVER_TICK.register(ROLE_MANAGER::tick);

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                AsmCommands.register(dispatcher));
    }
}
