// Stands in for the media library's ChunkExtractor.
package unnamed;

public interface ChunkExtractor {
    /** Releases the extractor. */
    void a();
}
