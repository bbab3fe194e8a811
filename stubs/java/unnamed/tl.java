// Stands in for the media library's ChunkExtractor.
package unnamed;

public interface tl {
    /** Releases the extractor. */
    void a();
}
