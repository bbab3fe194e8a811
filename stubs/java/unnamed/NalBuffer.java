// Stands in for the media library's NalUnitTargetBuffer: collects the NAL unit of one type, after a start code.
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    private final int targetType;
    private boolean isFilling;
    private boolean isCompleted;
    /** The unit with a leading 00 00 01 start code. */
    public byte[] nalData;
    public int nalLength;

    public NalBuffer(int targetType, int initialCapacity) {
        this.targetType = targetType;
        this.nalData = new byte[3 + initialCapacity];
        nalData[2] = 1;
    }

    public void reset() {
        isFilling = false;
        isCompleted = false;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /** Starts collecting when the unit is of the target type. */
    public void startNalUnit(int type) {
        Assertions.checkState(!isFilling);
        isFilling = type == targetType;
        if (isFilling) {
            nalLength = 3;
            isCompleted = false;
        }
    }

    public void appendToNalUnit(byte[] data, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int length = limit - offset;
        if (nalData.length < nalLength + length) {
            nalData = Arrays.copyOf(nalData, (nalLength + length) * 2);
        }
        System.arraycopy(data, offset, nalData, nalLength, length);
        nalLength += length;
    }

    /**
     * Ends the unit being collected, dropping its last discardPadding bytes (the start of the next
     * start code). Returns whether a unit of the target type ended.
     */
    public boolean endNalUnit(int discardPadding) {
        if (!isFilling) {
            return false;
        }
        nalLength -= discardPadding;
        isFilling = false;
        isCompleted = true;
        return true;
    }
}
