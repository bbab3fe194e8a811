package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.ShortBuffer;
import org.junit.Test;

public class AudioStretcherTest {

    private static int stretchedLength(float speed) {
        int rate = 8000;
        short[] tone = new short[rate];
        for (int i = 0; i < tone.length; i++) {
            tone[i] = (short) (8000 * Math.sin(2 * Math.PI * 220 * i / rate));
        }
        AudioStretcher stretcher = new AudioStretcher(rate, 1, speed, 1f, rate);
        stretcher.writeInput(ShortBuffer.wrap(tone));
        stretcher.flush();
        ShortBuffer out = ShortBuffer.allocate(4 * rate);
        stretcher.readOutput(out);
        return out.position();
    }

    @Test
    public void speedChangesTheLengthOfATone() {
        assertEquals(4000, stretchedLength(2f), 200);
        assertEquals(16000, stretchedLength(0.5f), 400);
    }
}
