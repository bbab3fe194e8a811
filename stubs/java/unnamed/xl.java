// Stands in for the media library's ChunkSampleStream: the samples of one chunk source (loading is a plain stand-in).
package unnamed;

public class xl implements y42, g72 {
    public final int n;
    private final yl chunkSource;
    public long positionUs;
    public long discardedToUs = -9223372036854775807L;

    public xl(int primaryTrackType, int[] embeddedTrackTypes, fo0[] embeddedTrackFormats,
            yl chunkSource, g72.a callback, t4 allocator, long positionUs, u90 drmSessionManager,
            t90.a drmEventDispatcher, i41 loadErrorHandlingPolicy, gc1.a mediaSourceEventDispatcher) {
        this.n = primaryTrackType;
        this.chunkSource = chunkSource;
        this.positionUs = positionUs;
    }

    public yl E() {
        return chunkSource;
    }

    public long c(long positionUs, k62 seekParameters) {
        return chunkSource.c(positionUs, seekParameters);
    }

    public void P() {
        chunkSource.a();
    }

    public void t(long positionUs, boolean toKeyframe) {
        discardedToUs = positionUs;
    }

    public void S(long positionUs) {
        this.positionUs = positionUs;
    }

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
