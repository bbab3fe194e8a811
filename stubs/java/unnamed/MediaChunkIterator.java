// Stands in for the media library's MediaChunkIterator: the times of the chunks ahead.
package unnamed;

public interface MediaChunkIterator {
    long a();

    long b();
}
