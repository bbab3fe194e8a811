package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteBufferReader{


    /**
     * Reads a bigendian 32-bit fixed-point number with 30 bits of fractional part.
     */
    public static double readFixed2Dot30(ByteBuffer buffer){
        // Consumes four bytes and advances the position; fewer remaining throws
        // BufferUnderflowException.
        byte b[] = new byte[4];
        buffer.get(b);
        int l = (b[0] << 24) & 0xFF000000;
        l |= (b[1] << 16) & 0xFF0000;
        l |= (b[2] << 8) & 0xFF00;
        l |= b[3] & 0xFF;
        // Signed 2.30 value, e.g. 0x40000000 gives 1.0 and 0xC0000000 gives -1.0.
        return l / (double)(1 << 30);
    }

    /**
     * Reads a bigendian 32-bit fixed-point number with 16 bits of fractional part.
     */
    public static double readFixed16Dot16(ByteBuffer buffer){
        byte b[] = new byte[4];
        buffer.get(b);

        int l = (b[0] << 24) & 0xFF000000;
        l |= (b[1] << 16) & 0xFF0000;
        l |= (b[2] << 8) & 0xFF00;
        l |= b[3] & 0xFF;
        // Signed 16.16 value, e.g. 0x00018000 gives 1.5.
        return l / (double)(1 << 16);
    }

    /**
     * Returns the byte as an unsigned value.
     *
     * @param b
     * @return b + 2^8 if b < 0, else b
     */
    public static int unsignedByte(byte b){
        int i = (int) b;
        // Maps -128..-1 to 128..255, e.g. -1 gives 255.
        return i >= 0 ? i : (1 << 8) + i;
    }

    public static int readUInt16(ByteBuffer bb){
        // Big-endian: the first byte is the high byte, e.g. 0x01, 0x02 gives 258.
        return ((unsignedByte(bb.get()) << 8) + (unsignedByte(bb.get())));
    }

    public static long readUInt32(ByteBuffer bb){
        long l = bb.getInt();
        // E.g. 0xFFFFFFFF, read as int -1, gives 4294967295.
        return l >= 0 ? l : (1L << 32) + l;
    }

    public static long readUInt64(ByteBuffer bb){
        // A high word of 2^31 or more turns the shifted value negative, so values of 2^63 and up
        // throw.
        long l = readUInt32(bb) << 32;
        if(l >= 0){
            l += readUInt32(bb);
        }else{
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient" +
                    " and I don't want to use BigInt");
        }
        return l;
    }
}
