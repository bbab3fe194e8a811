// Stands in for the media library's TrackOutput: takes a track's format, sample data and sample metadata.
package unnamed;

public interface SampleSink {
    void format(Format format);

    /** Reads length bytes from data. */
    void sampleData(ByteCursor data, int length);

    /**
     * Marks a sample: the size bytes that end offset bytes before the end of the data written so
     * far. flags is 1 for a keyframe.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
