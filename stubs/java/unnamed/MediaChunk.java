// Stands in for the media library's MediaChunk: a chunk of media samples with its index.
package unnamed;

public abstract class MediaChunk extends Chunk {
    public final long chunkIndex;

    protected MediaChunk(DataSource dataSource, DataSpec dataSpec, Format format, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, format, trackSelectionReason, trackSelectionData, startTimeUs,
                endTimeUs);
        this.chunkIndex = chunkIndex;
    }

    /** The index of the chunk that follows this one. */
    public abstract long getNextChunkIndex();
}
