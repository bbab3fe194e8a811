/*
 * Tests AudioStretcher by stretching one second of a sine tone and measuring the length of the
 * output and its frequency from zero crossings. Speed must change the length and keep the
 * frequency; pitch must do the reverse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ShortBuffer;
import java.util.Arrays;
import org.junit.Test;

public class AudioStretcherTest {

    /**
     * Sample rate in Hz; one second of mono tone is this many samples.
     */
    private static final int RATE = 8000;

    /** One second of a 220 Hz tone, stretched. */
    private static short[] stretch(float speed, float pitch) {
        short[] tone = new short[RATE];
        for (int i = 0; i < tone.length; i++) {
            tone[i] = (short) (8000 * Math.sin(2 * Math.PI * 220 * i / RATE));
        }
        AudioStretcher stretcher = new AudioStretcher(RATE, 1, speed, pitch, RATE);
        stretcher.writeInput(ShortBuffer.wrap(tone));
        // Flushes so the stretcher's buffered tail is in the output before it is read.
        stretcher.flush();
        // Room for 32000 samples, twice the 16000 expected at half speed.
        ShortBuffer out = ShortBuffer.allocate(4 * RATE);
        stretcher.readOutput(out);
        return Arrays.copyOf(out.array(), out.position());
    }

    /** The tone's frequency in Hz, counted from its zero crossings. */
    private static double frequency(short[] samples) {
        int crossings = 0;
        for (int i = 1; i < samples.length; i++) {
            if ((samples[i - 1] < 0) != (samples[i] < 0)) {
                crossings++;
            }
        }
        // Each period crosses zero twice. For example, 4000 samples last 0.5 s at 8000 Hz, so a
        // 220 Hz tone gives 220 crossings, and 220 * 8000 / (2 * 4000) = 220.
        return crossings * (double) RATE / (2 * samples.length);
    }

    @Test
    public void speedChangesTheLengthOfAToneAndKeepsItsPitch() {
        short[] fast = stretch(2f, 1f);
        assertEquals(4000, fast.length, 200);
        assertEquals(220, frequency(fast), 10);
        short[] slow = stretch(0.5f, 1f);
        assertEquals(16000, slow.length, 400);
        assertEquals(220, frequency(slow), 10);
    }

    @Test
    public void pitchRaisesAToneAndKeepsItsLength() {
        short[] higher = stretch(1f, 1.5f);
        assertEquals(8000, higher.length, 400);
        assertEquals(330, frequency(higher), 15);
    }
}
