// Stands in for the media library's Chunk: one load of media for a track format.
package unnamed;

/**
 * Unlike the library's, this Chunk is not Loadable and has no type.
 */
public abstract class Chunk {
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final Format format;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;

    protected Chunk(DataSource dataSource, DataSpec dataSpec, Format format, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.format = format;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
