// Stands in for the media library's ElementaryStreamReader: reads one elementary stream of a transport stream.
package unnamed;

public interface StreamPayloadReader {
    void createTracks(ExtractorSink extractorOutput, TrackIdSource idGenerator);

    /** Sets the time of the packet that follows. */
    void seek(long pesTimeUs, int flags);

    void consume(ByteCursor data);

    void packetFinished(boolean isEndOfInput);

    void reset();
}
