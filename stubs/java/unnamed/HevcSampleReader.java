// Stands in for the media library's H.265 sample reader: finds access units (ITU-T H.265 7.4.2.4.4) and marks them as samples.
package unnamed;

public final class HevcSampleReader {
    private final SampleSink output;

    // The NAL unit being read.
    private int nalType = -1;
    private long nalPosition;
    private long nalTimeUs;
    private int nalBytesRead;
    private boolean startsAccessUnit;

    // The access unit being read.
    private boolean auStarted;
    private long auPosition;
    private long auTimeUs;
    private boolean auHasPicture;
    private boolean auIsKeyframe;
    private boolean hasOutputFormat;

    public HevcSampleReader(SampleSink output) {
        this.output = output;
    }

    /** Forgets what was read; the next access unit starts at stream position 0. */
    public void reset() {
        nalType = -1;
        auStarted = false;
        auPosition = 0;
        auHasPicture = false;
        auIsKeyframe = false;
    }

    /**
     * A NAL unit starts at a stream position. After a picture, parameter sets, prefix SEI and the
     * other types that 7.4.2.4.4 puts first start a new access unit; so does a first slice segment.
     */
    public void startNalUnit(long position, int offset, int nalUnitType, long pesTimeUs, boolean hasOutputFormat) {
        this.hasOutputFormat = hasOutputFormat;
        nalType = nalUnitType;
        nalPosition = position;
        nalTimeUs = pesTimeUs;
        nalBytesRead = 0;
        startsAccessUnit = auHasPicture && ((nalUnitType >= 32 && nalUnitType <= 35) || nalUnitType == 39
                || (nalUnitType >= 41 && nalUnitType <= 44) || (nalUnitType >= 48 && nalUnitType <= 55));
        if (!auStarted) {
            auStarted = true;
            auTimeUs = pesTimeUs;
        }
    }

    /** Reads a slice's first_slice_segment_in_pic_flag, the first bit after its two-byte header. */
    public void readNalUnitData(byte[] data, int offset, int limit) {
        int flagIndex = offset + 2 - nalBytesRead;
        if (nalType >= 0 && nalType < 32 && flagIndex >= offset && flagIndex < limit) {
            startsAccessUnit = auHasPicture && (data[flagIndex] & 0x80) != 0;
        }
        nalBytesRead += limit - offset;
    }

    /**
     * The NAL unit read ends where the next starts (position, with offset bytes of the stream
     * written after it). If it started an access unit, the picture before is marked.
     */
    public void endNalUnit(long position, int offset, boolean hasOutputFormat) {
        if (nalType < 0) {
            return;
        }
        if (startsAccessUnit) {
            outputSample(nalPosition, (int) (position - nalPosition) + offset, hasOutputFormat);
            auPosition = nalPosition;
            auTimeUs = nalTimeUs;
            auHasPicture = false;
            auIsKeyframe = false;
        }
        if (nalType < 32) {
            auHasPicture = true;
            // IRAP pictures (BLA, IDR, CRA) are types 16 to 23.
            auIsKeyframe |= nalType >= 16 && nalType <= 23;
        }
        nalType = -1;
    }

    /** The stream ends after totalBytes: its last picture is marked. */
    public void end(long totalBytes) {
        endNalUnit(totalBytes, 0, hasOutputFormat);
        if (auHasPicture) {
            outputSample(totalBytes, 0, hasOutputFormat);
            auHasPicture = false;
        }
    }

    private void outputSample(long endPosition, int offset, boolean hasOutputFormat) {
        if (hasOutputFormat) {
            output.sampleMetadata(auTimeUs, auIsKeyframe ? 1 : 0, (int) (endPosition - auPosition), offset);
        }
    }
}
