// Stands in for the media library's ParsableByteArray: a byte array with a read position and a limit.
package unnamed;

public final class ByteCursor {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int limit() {
        return limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int bytesToSkip) {
        // Negative skips throw here; ParsableByteArray only requires the new position within 0 and
        // limit.
        Assertions.checkArgument(bytesToSkip >= 0 && bytesToSkip <= bytesLeft());
        position += bytesToSkip;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        skipBytes(length);
    }
}
