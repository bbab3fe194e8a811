// Stands in for the media library's BaseMediaChunkIterator: steps through a range of chunk indices.
package unnamed;

import java.util.NoSuchElementException;

public abstract class BaseMediaChunkIterator implements MediaChunkIterator {
    private final long fromIndex;
    private final long toIndex;
    private long currentIndex;

    public BaseMediaChunkIterator(long fromIndex, long toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.currentIndex = fromIndex - 1;
    }

    /** Moves to the next chunk; returns false past the end of the range. */
    public boolean next() {
        currentIndex++;
        return currentIndex <= toIndex;
    }

    /** Throws unless the iterator stands on a chunk of its range. */
    public final void c() {
        if (currentIndex < fromIndex || currentIndex > toIndex) {
            throw new NoSuchElementException();
        }
    }

    public final long d() {
        return currentIndex;
    }
}
