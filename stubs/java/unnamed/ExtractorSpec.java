// Stands in for the media library's fragmented MP4 extractor set up for one side-loaded track.
package unnamed;

public final class ExtractorSpec {
    public final int flags;
    public final Object timestampAdjuster;
    public final SingleSampleTrack track;
    public boolean released;

    public ExtractorSpec(int flags, Object timestampAdjuster, SingleSampleTrack track) {
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        this.track = track;
    }

    public void release() {
        released = true;
    }
}
