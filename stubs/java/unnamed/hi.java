// Stands in for the media library's BundledChunkExtractor: an extractor with its track's type and format.
package unnamed;

public final class hi implements tl {
    public final ExtractorSpec extractor;
    public final int primaryTrackType;
    public final fo0 primaryTrackFormat;

    public hi(ExtractorSpec extractor, int primaryTrackType, fo0 primaryTrackFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackFormat = primaryTrackFormat;
    }

    @Override
    public void a() {
        extractor.release();
    }
}
