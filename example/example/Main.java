// the host's part: loads the mod as Fabric Loader does, then reads a server console
package example;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.maxhenkel.voicechat.api.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import pelvevia.client.ClientRoleState;

/**
 * State is static and shared by every console line of one process, so each run starts with an
 * empty server and keeps whatever earlier lines changed.
 */
public final class Main {

    private static final class_3324 PLAYERS = new class_3324();
    private static final MinecraftServer SERVER = new MinecraftServer(PLAYERS);
    private static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
    private static final VoicechatApi VOICECHAT = new VoicechatApi();
    private static final class_310 CLIENT = class_310.method_1551();

    private Main() {}

    public static void main(String[] args) throws Exception {
        // the loader's part: creates and calls each entrypoint class in fabric.mod.json
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Matches each key whose value is an array: group 1 is the key and group 2 the text
        // between the brackets, so "main": ["a.B", "c.D"] gives main and "a.B", "c.D".
        Matcher entrypoint = Pattern.compile("\"(\\w+)\"\\s*:\\s*\\[([^]]*)]").matcher(json);
        while (entrypoint.find()) {
            // Quotes and whitespace are dropped before splitting on commas, which turns "a.B",
            // "c.D" into a.B and c.D.
            for (String className : entrypoint.group(2).replaceAll("[\"\\s]", "").split(",")) {
                Object instance = Class.forName(className).getConstructor().newInstance();
                switch (entrypoint.group(1)) {
                    case "main" -> ((ModInitializer) instance).onInitialize();
                    case "client" -> ((ClientModInitializer) instance).onInitializeClient();
                    // Any key besides main and client is taken as a voice chat plugin, so a class
                    // there that is not a VoicechatPlugin throws ClassCastException.
                    default -> VOICECHAT.load((VoicechatPlugin) instance);
                }
            }
        }
        // Runs only after every entrypoint has initialized, so the callbacks they registered are
        // all collected; one registered later never reaches the dispatcher.
        CommandRegistrationCallback.EVENT.listeners.forEach(callback ->
                callback.register(DISPATCHER, new class_7157(), class_2170.class_5364.DEDICATED));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.print("> ");
        // The prompt follows each handled line and the loop ends at end of input; the tests split
        // the output on this prompt.
        for (String line; (line = in.readLine()) != null; System.out.print("> ")) {
            String[] words = line.split(" ");
            try {
                switch (words[0]) {
                    case "join" -> join(new class_3222(new GameProfile(words[1])));
                    case "leave" -> leave(PLAYERS.findPlayer(words[1]));
                    case "tick" -> {
                        // tick alone runs one tick and tick N runs N; zero or a negative count
                        // runs none.
                        for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                            ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.accept(SERVER));
                        }
                    }
                    // The second word is skipped: as B pelvevia roll runs pelvevia roll from a
                    // level 0 source, where a plain line runs at level 4.
                    case "as" -> DISPATCHER.execute(line.split(" ", 3)[2], new class_2168(SERVER, 0));
                    // substring(8) removes suggest and its space; completions are offered for the
                    // last, possibly empty, word.
                    case "suggest" -> System.out.println(DISPATCHER.getCompletionSuggestions(line.substring(8), new class_2168(SERVER, 4)));
                    case "talk" -> talk(PLAYERS.findPlayer(words[1]), words.length > 2 ? PLAYERS.findPlayer(words[2]) : null);
                    case "render" -> render();
                    default -> DISPATCHER.execute(line, new class_2168(SERVER, 4));
                }
            } catch (CommandSyntaxException e) {
                // Only syntax errors are caught here, and the loop then goes on; other exceptions
                // end the program.
                System.out.println(e.getMessage());
            }
        }
    }

    // the one client plays as the first player to join
    private static void join(class_3222 player) {
        // method_14571 gives the server's own list, so this add is what puts the player online for
        // commands and lookups.
        PLAYERS.method_14571().add(player);
        if (CLIENT.player == null) {
            CLIENT.player = player;
        }
    }

    private static void leave(class_3222 player) {
        PLAYERS.method_14571().remove(player);
        if (player == CLIENT.player) {
            // Cleared before the listeners run, so they see no player on the client.
            CLIENT.player = null;
            ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.accept(new class_634(), CLIENT));
        }
    }

    // from's microphone sends ten 20 ms frames of a 400 hz tone, to a player or to none as the server gets it
    private static void talk(class_3222 from, class_3222 to) {
        VoicechatConnection sender = new VoicechatConnection(new ServerPlayer(from.method_5667()));
        VoicechatConnection receiver = to == null ? null : new VoicechatConnection(new ServerPlayer(to.method_5667()));
        // 960 samples make one 20 ms frame at 48000 samples per second.
        short[] tone = new short[960];
        for (int i = 0; i < tone.length; i++) {
            // sin(πi/60) repeats every 120 samples, and 48000 / 120 = 400 Hz; 960 samples hold 8
            // whole periods, so repeated frames join without a jump.
            tone[i] = (short) (8000 * Math.sin(Math.PI * i / 60));
        }
        // One encoder and one decoder serve all ten frames, so codec state carries from frame to
        // frame as in a stream.
        var microphone = VOICECHAT.createEncoder();
        var speaker = VOICECHAT.createDecoder();
        double squares = 0;
        for (int frame = 0; frame < 10; frame++) {
            // Each frame is encoded, offered to the plugins' packet listeners, which may replace
            // its data, then decoded.
            for (short sample : speaker.decode(VOICECHAT.send(sender, receiver, microphone.encode(tone)))) {
                squares += sample * sample;
            }
        }
        // Root mean square over 10 × 960 = 9600 samples: an untouched sine of peak 8000 gives
        // about 8000 / √2 ≈ 5657.
        System.out.printf("heard at level %.0f%n", Math.sqrt(squares / 9600));
    }

    // one client frame of 427 by 240: the hud, then a screen that opens
    private static void render() {
        System.out.println("client role: " + ClientRoleState.getCurrentRole().displayName());
        class_437 screen = new class_437();
        for (String part : new String[] {"hud", "screen"}) {
            class_332 frame = new class_332(427, 240, new ArrayList<>());
            if (part.equals("hud")) {
                HudElementRegistry.ELEMENTS.forEach(element -> element.accept(frame, new class_9779()));
            } else {
                // After-init fires first, so listeners it attaches to the screen's afterRender are
                // in place when that event runs.
                ScreenEvents.AFTER_INIT.listeners.forEach(l -> l.afterInit(CLIENT, screen, 427, 240));
                screen.afterRender.listeners.forEach(l -> l.afterRender(screen, frame, 0, 0, 0));
            }
            System.out.println(part + ": " + CLIENT.field_1773.blurPasses + " blur passes, fills " + frame.fills());
            // Zeroed after each print so the hud and screen lines count only their own blur
            // passes.
            CLIENT.field_1773.blurPasses = 0;
        }
    }
}
