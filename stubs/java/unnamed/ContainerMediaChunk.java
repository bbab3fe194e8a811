// Stands in for the media library's ContainerMediaChunk: chunks read through a chunk extractor.
package unnamed;

/**
 * Unlike the library's, this chunk never loads; it only holds its extractor.
 */
public class ContainerMediaChunk extends MediaChunk {
    public final long clippedStartTimeUs;
    public final long clippedEndTimeUs;
    public final int chunkCount;
    public final long sampleOffsetUs;
    public final ChunkExtractor chunkExtractor;

    public ContainerMediaChunk(DataSource dataSource, DataSpec dataSpec, Format format, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs,
            long clippedEndTimeUs, long chunkIndex, int chunkCount, long sampleOffsetUs,
            ChunkExtractor chunkExtractor) {
        super(dataSource, dataSpec, format, trackSelectionReason, trackSelectionData, startTimeUs,
                endTimeUs, chunkIndex);
        this.clippedStartTimeUs = clippedStartTimeUs;
        this.clippedEndTimeUs = clippedEndTimeUs;
        this.chunkCount = chunkCount;
        this.sampleOffsetUs = sampleOffsetUs;
        this.chunkExtractor = chunkExtractor;
    }

    @Override
    public long getNextChunkIndex() {
        return chunkIndex + chunkCount;
    }
}
