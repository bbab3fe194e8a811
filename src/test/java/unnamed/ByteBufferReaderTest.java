/*
 * Tests ByteBufferReader's fixed-point and unsigned readers on big-endian bytes, including the
 * rejection of an unsigned 64-bit value that does not fit a signed long.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import org.junit.Test;

public class ByteBufferReaderTest {

    /**
     * Flips after writing, so reads start at the first byte.
     */
    private static ByteBuffer bytes(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length);
        for (int v : values) {
            buffer.put((byte) v);
        }
        buffer.flip();
        return buffer;
    }

    @Test
    public void readsFixedPointAndUnsignedValues() {
        // 0xC0000000 as a signed 2.30 value is -2^30 / 2^30 = -1.0; 0x00018000 as 16.16 is 98304 /
        // 65536 = 1.5.
        assertEquals(-1.0, ByteBufferReader.readFixed2Dot30(bytes(0xC0, 0, 0, 0)), 0);
        assertEquals(1.5, ByteBufferReader.readFixed16Dot16(bytes(0, 1, 0x80, 0)), 0);
        assertEquals(255, ByteBufferReader.unsignedByte((byte) -1));
        assertEquals(0xFFFE, ByteBufferReader.readUInt16(bytes(0xFF, 0xFE)));
        assertEquals(4294967295L, ByteBufferReader.readUInt32(bytes(0xFF, 0xFF, 0xFF, 0xFF)));
        // A high word of 1 adds 2^32 to the low word 0xFFFFFFFF.
        assertEquals((1L << 32) + 0xFFFFFFFFL,
                ByteBufferReader.readUInt64(bytes(0, 0, 0, 1, 0xFF, 0xFF, 0xFF, 0xFF)));
    }

    @Test
    public void uint64AboveTheSignedRangeThrows() {
        // With the top bit set the value is at least 2^63, beyond Long.MAX_VALUE, and must throw.
        assertThrows(RuntimeException.class,
                () -> ByteBufferReader.readUInt64(bytes(0x80, 0, 0, 0, 0, 0, 0, 0)));
    }
}
