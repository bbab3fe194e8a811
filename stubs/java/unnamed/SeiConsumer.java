// Stands in for the media library's SeiReader: reads the SEI messages of a video stream.
package unnamed;

public interface SeiConsumer {
    void createTracks(ExtractorSink extractorOutput, TrackIdSource idGenerator);

    /** Reads the SEI messages of one NAL unit, from its first payload byte on. */
    void consume(long pesTimeUs, ByteCursor seiBuffer);
}
