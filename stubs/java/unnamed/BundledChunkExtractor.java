// Stands in for the media library's BundledChunkExtractor: an extractor with its track's type and format.
package unnamed;

public final class BundledChunkExtractor implements ChunkExtractor {
    public final ExtractorSpec extractor;
    public final int primaryTrackType;
    public final Format primaryTrackFormat;

    public BundledChunkExtractor(ExtractorSpec extractor, int primaryTrackType, Format primaryTrackFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackFormat = primaryTrackFormat;
    }

    @Override
    public void a() {
        extractor.release();
    }
}
