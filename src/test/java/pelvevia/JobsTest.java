/*
 * Runs example.Main as a child JVM on the test's own class path, types console lines into it and
 * splits its output on the prompt, so part 0 is start-up output and part i what line i printed.
 * Every test but the last checks such parts: roles from ticks and commands, permission and
 * player-count checks, client role sync, the blind overlay and voice levels. The last calls
 * AudioMuffler.muffle directly, and each run is a fresh process.
 */
package pelvevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pelvevia.voicechat.AudioMuffler;

class JobsTest {

    // types the lines into the example; part i is what line i printed
    private static String[] run(String lines) throws Exception {
        Process example = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "example.Main").redirectErrorStream(true).start();
        example.getOutputStream().write(lines.getBytes());
        // Closing input gives Main end of input, so it exits and readAllBytes returns instead of
        // waiting forever.
        example.getOutputStream().close();
        return new String(example.getInputStream().readAllBytes()).split("> ");
    }

    @Test
    void start() throws Exception {
        assertTrue(run("")[0].contains("Blind Deaf Mute: initializing"));
    }

    @Test
    void roulette() throws Exception {
        // Parts 3 and 6, a tick with two players and 11999 more ticks, print nothing; part 5, the
        // first tick with three, hands out all three roles, and part 7, 12000 ticks after it,
        // spins again.
        String[] out = run("join A\njoin B\ntick\njoin C\ntick\ntick 11999\ntick\njoin D\ntick\npelvevia status");
        assertEquals("", out[3] + out[6]);
        assertTrue(out[5].matches("(?s)(?=.*now: Blind)(?=.*now: Deaf)(?=.*now: Mute).*") && out[7].contains("has spun"));
        assertEquals("No roles currently active.\n", out[10]);
    }

    @Test
    void roll() throws Exception {
        // Part 5 runs the roll from a level 0 source, which cannot reach the command at all.
        String[] out = run("join A\njoin B\npelvevia roll\njoin C\nas B pelvevia roll\npelvevia roll");
        assertEquals("Cannot roll: exactly 3 players must be online (currently 2).\n", out[3]);
        assertEquals("Unknown or incomplete command: pelvevia roll\n", out[5]);
        assertTrue(out[6].endsWith("Roulette manually triggered.\n"));
    }

    @Test
    void status() throws Exception {
        assertEquals("Active roles:\n - B: Deaf\n", run("join B\npelvevia setrole B deaf\npelvevia status")[3]);
    }

    @Test
    void clear() throws Exception {
        String[] out = run("join A\njoin B\npelvevia setrole B deaf\npelvevia clear\npelvevia status");
        assertEquals("[B payload] RolePayload[role=NONE]\n[B chat] [Admin] Roles have been reset.\nRoles reset.\n", out[4]);
        assertEquals("No roles currently active.\n", out[5]);
    }

    @Test
    void setrole() throws Exception {
        String[] out = run("join A\npelvevia setrole A mute\npelvevia setrole A wizard\npelvevia setrole Z mute\n"
                + "suggest pelvevia setrole A d");
        assertEquals("[A payload] RolePayload[role=MUTE]\n[A action bar] [Admin] Your role is now: Mute\nA's role set to Mute.\n"
                + "Unknown role: wizard (expected: blind, deaf, mute, none)\nNo player was found\n[deaf]\n",
                out[2] + out[3] + out[4] + out[5]);
    }

    @Test
    void roleSync() throws Exception {
        String[] out = run("join A\njoin B\njoin C\ntick\nrender\nleave C\ntick\nrender\npelvevia setrole A mute\nleave A\nrender");
        // The role the client reports in part 5 must be the one A's action bar announced in part
        // 4.
        assertTrue(out[5].startsWith("client role: " + out[4].replaceAll("(?s).*A action bar] You are now: (\\w+).*", "$1\n")));
        // After C leaves and a tick passes, and after A, the client's player, leaves, the client
        // reports None.
        assertTrue(out[8].startsWith("client role: None\n") && out[11].startsWith("client role: None\n"));
    }

    @Test
    void blindOverlay() throws Exception {
        String[] out = run("join A\npelvevia setrole A blind\nrender\npelvevia setrole A deaf\nrender");
        // Blind gives 20 blur passes and one full-frame fill in both hud and screen; deaf gives
        // neither.
        String drawn = " 20 blur passes, fills [0,0 to 427,240 in 0xFA000000]\n";
        String none = " 0 blur passes, fills []\n";
        assertEquals("client role: Blind\nhud:" + drawn + "screen:" + drawn, out[3]);
        assertEquals("client role: Deaf\nhud:" + none + "screen:" + none, out[5]);
    }

    @Test
    void voiceMuffling() throws Exception {
        // Parts 4 and 10 are A talking to B, first with no roles and then with B mute, and \1
        // makes part 10 repeat part 4 exactly; parts 7 to 9 have a mute speaker or a deaf
        // listener.
        String[] out = run("join A\njoin B\njoin C\ntalk A B\npelvevia setrole B mute\npelvevia setrole C deaf\ntalk B A\ntalk A C\ntalk B\ntalk A B");
        // clearly quieter: under 1000 against over 5000 with no roles, and that again
        assertTrue((out[4] + out[7] + out[8] + out[9] + out[10]).matches("(.*level 5\\d{3}\n)(.*level \\d{1,3}\n){3}\\1"));
    }

    @Test
    void mufflerLowersTheLevelAndHighTonesMost() {
        short[] steady = new short[960];
        short[] highest = new short[960];
        for (int i = 0; i < 960; i++) {
            steady[i] = 10000;
            highest[i] = (short) (i % 2 == 0 ? 10000 : -10000);
        }
        // The test expects muffle to keep its running state in this one-element array across
        // calls.
        double[] state = new double[1];
        int kept = AudioMuffler.muffle(steady, state)[959];
        // The steady level must fall below half, and the alternating one below a tenth of what
        // steady kept.
        assertTrue(kept < 5000 && Math.abs(AudioMuffler.muffle(highest, new double[1])[959]) < kept / 10);
        // the next frame of the stream goes on where this one ended
        assertEquals(kept, AudioMuffler.muffle(steady, state)[0]);
    }
}
