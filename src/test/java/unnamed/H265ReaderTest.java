package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H265ReaderTest {

    /** Four 64x36 pictures from x265 (ffmpeg testsrc), each followed by a picture-hash suffix SEI. */
    private static byte[] stream() throws Exception {
        try (InputStream in = H265ReaderTest.class.getResourceAsStream("/testsrc-64x36.h265")) {
            return in.readAllBytes();
        }
    }

    private static final class Output implements ExtractorSink, TrackIdSource, SampleSink, SeiConsumer {
        final List<Format> formats = new ArrayList<>();
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        /** Each sample as "start-end", with " key" for a keyframe. */
        final List<String> samples = new ArrayList<>();
        final List<Integer> seiPayloadTypes = new ArrayList<>();

        @Override public SampleSink track(int id, int type) { return this; }
        @Override public void generateNewId() { }
        @Override public int getTrackId() { return 1; }
        @Override public String getFormatId() { return "1/2"; }
        @Override public void format(Format format) { formats.add(format); }
        @Override public void sampleData(ByteCursor cursor, int length) {
            byte[] bytes = new byte[length];
            cursor.readBytes(bytes, 0, length);
            data.write(bytes, 0, length);
        }
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset) {
            int end = data.size() - offset;
            samples.add((end - size) + "-" + end + (flags == 1 ? " key" : ""));
        }
        @Override public void createTracks(ExtractorSink extractorOutput, TrackIdSource idGenerator) { }
        @Override public void consume(long pesTimeUs, ByteCursor sei) {
            seiPayloadTypes.add(sei.getData()[sei.getPosition()] & 0xFF);
        }
    }

    /** Feeds the stream cut at the given positions. */
    private static Output read(byte[] stream, int... cuts) {
        Output output = new Output();
        H265Reader reader = new H265Reader(output);
        reader.createTracks(output, output);
        reader.seek(0, 0);
        ByteCursor cursor = new ByteCursor();
        int start = 0;
        for (int end : cuts) {
            cursor.reset(Arrays.copyOfRange(stream, start, end), end - start);
            reader.consume(cursor);
            start = end;
        }
        cursor.reset(Arrays.copyOfRange(stream, start, stream.length), stream.length - start);
        reader.consume(cursor);
        reader.packetFinished(true);
        return output;
    }

    private static String summary(Output output) {
        Format format = output.formats.get(0);
        return output.formats.size() + " " + format.sampleMimeType + " " + format.codecs + " "
                + format.width + "x" + format.height + " " + format.colorInfo.lumaBitdepth + "/"
                + format.colorInfo.chromaBitdepth + " " + output.samples + " " + output.seiPayloadTypes;
    }

    @Test
    public void readsARealStreamFedInPiecesOfSeveralSizes() throws Exception {
        byte[] stream = stream();
        // Pictures start with the VPS at 0 and with the slices at 471, 506 and 541; the last SEI
        // has no start code after it and stays unread.
        String expected = "1 video/hevc hvc1.1.6.L30.90 64x36 8/8 [0-471 key, 471-506, 506-541, 541-572]"
                + " [132, 132, 132]";
        for (int[] pieceSizes : new int[][] {{stream.length}, {1}, {2, 3, 5, 7, 11}, {64, 100}}) {
            List<Integer> cuts = new ArrayList<>();
            for (int i = 0, end = pieceSizes[0]; end < stream.length; end += pieceSizes[++i % pieceSizes.length]) {
                cuts.add(end);
            }
            Output output = read(stream, cuts.stream().mapToInt(Integer::intValue).toArray());
            assertEquals(expected, summary(output));
            assertEquals(1, output.formats.get(0).initializationData.size());
            assertArrayEquals(Arrays.copyOfRange(stream, 1, 83), output.formats.get(0).initializationData.get(0));
        }
    }

    @Test
    public void findsAStartCodeSplitAcrossTwoFeeds() throws Exception {
        byte[] stream = stream();
        String whole = summary(read(stream));
        // The SPS's start code 00 00 01 is at 29 to 31, its header at 32; the slice's at 471 to 473.
        for (int cut : new int[] {30, 31, 32, 33, 472, 473, 474}) {
            Output output = read(stream, cut);
            assertEquals(whole, summary(output));
            assertArrayEquals(Arrays.copyOfRange(stream, 1, 83), output.formats.get(0).initializationData.get(0));
        }
    }

    @Test
    public void parsesAnEscapedSpsWithAConformanceWindow() {
        // A 4:2:2 10-bit SPS: 200x120 less a conformance window of 1, 2, 3 and 4; RExt profile, high
        // tier level 120, two sub-layers, two short-term reference sets (one predicted), a
        // long-term one, and a VUI with a 4:3 aspect ratio and BT.2020 PQ full-range colour. Its
        // zero profile and constraint bytes carry three emulation prevention bytes.
        String sps = "42010324080000030090000003000003007840005ab0192079a642b6595caf2489336b54f4d02fffc0010000db8488048040";
        String hex = "000001400101" + "000001" + sps + "000001440101" + "0000012801af";
        byte[] stream = new byte[hex.length() / 2];
        for (int i = 0; i < stream.length; i++) {
            stream[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Format format = read(stream).formats.get(0);
        assertEquals("hvc1.4.10.H120.90", format.codecs);
        assertEquals(194, format.width);
        assertEquals(113, format.height);
        assertEquals(10, format.colorInfo.lumaBitdepth);
        assertEquals(4 / 3f, format.pixelWidthHeightRatio, 0);
        assertEquals(6, format.colorInfo.colorSpace);
        assertEquals(6, format.colorInfo.colorTransfer);
        assertEquals(1, format.colorInfo.colorRange);
    }
}
