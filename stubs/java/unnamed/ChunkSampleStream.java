// Stands in for the media library's ChunkSampleStream: the samples of one chunk source (loading is a plain stand-in).
package unnamed;

public class ChunkSampleStream implements SampleStream, SequenceableLoader {
    public final int primaryTrackType;
    private final ChunkSource chunkSource;
    public long positionUs;
    public long discardedToUs = -9223372036854775807L;

    public ChunkSampleStream(int primaryTrackType, int[] embeddedTrackTypes, Format[] embeddedTrackFormats,
            ChunkSource chunkSource, SequenceableLoader.Callback callback, Allocator allocator, long positionUs, DrmSessionManager drmSessionManager,
            DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher) {
        this.primaryTrackType = primaryTrackType;
        this.chunkSource = chunkSource;
        this.positionUs = positionUs;
    }

    public ChunkSource getChunkSource() {
        return chunkSource;
    }

    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return chunkSource.c(positionUs, seekParameters);
    }

    public void release() {
        chunkSource.a();
    }

    /**
     * Only records the position; the library's discards buffered samples before it.
     */
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        discardedToUs = positionUs;
    }

    public void seekToUs(long positionUs) {
        this.positionUs = positionUs;
    }

    /**
     * Fixed Long.MIN_VALUE, the library's end-of-source value; nothing here loads.
     */
    @Override
    public long a() {
        return Long.MIN_VALUE;
    }

    @Override
    public boolean d(long positionUs) {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public long g() {
        return Long.MIN_VALUE;
    }

    @Override
    public void i(long positionUs) {
    }
}
