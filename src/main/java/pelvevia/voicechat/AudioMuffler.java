package pelvevia.voicechat;

/**
 * Single-pole low-pass filter that muffles PCM audio samples and lowers their
 * volume. Cutoff is set to ~800 Hz.
 *
 * Filter coefficient derivation for a first-order RC low-pass at 48 kHz:
 *   dt   = 1/48000 s
 *   RC   = 1/(2π · 800 Hz) ≈ 199 µs
 *   α    = dt / (RC + dt) ≈ 0.0948
 */
public final class AudioMuffler {
    private static final double SAMPLE_RATE = 48000.0;
    private static final double CUTOFF_HZ = 800.0;
    private static final float VOLUME_FACTOR = 0.45f;

    private AudioMuffler() {}

    /**
     * state[0] holds the last filter output and is updated in place. It needs length at least 1.
     * An empty pcm returns an empty array and leaves state untouched.
     */
    public static short[] muffle(short[] pcm, double[] state) {
        double dt = 1.0 / SAMPLE_RATE;
        double rc = 1.0 / (2.0 * Math.PI * CUTOFF_HZ);
        double alpha = dt / (rc + dt);

        short[] result = new short[pcm.length];
        for (int i = 0; i < pcm.length; i++) {
            state[0] += alpha * (pcm[i] - state[0]);
            double scaled = state[0] * VOLUME_FACTOR;
            // Clamp before the cast, because narrowing an out-of-range double would wrap instead
            // of saturating.
            if (scaled > Short.MAX_VALUE) scaled = Short.MAX_VALUE;
            else if (scaled < Short.MIN_VALUE) scaled = Short.MIN_VALUE;
            result[i] = (short) scaled;
        }
        return result;
    }
}
