// Stands in for the media library's Chunk: one load of media for a track format.
package unnamed;

public abstract class sl {
    public final wy dataSource;
    public final az dataSpec;
    public final fo0 d;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;

    protected sl(wy dataSource, az dataSpec, fo0 format, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.d = format;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
