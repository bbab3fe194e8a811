// Stands in for the media library's ChunkHolder: the next chunk, or the end of the stream.
package unnamed;

public final class ChunkHolder {
    public Chunk a;
    public boolean b;
}
