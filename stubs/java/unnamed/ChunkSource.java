// Stands in for the media library's ChunkSource: gives the chunks to load for one stream.
package unnamed;

import java.util.List;

public interface ChunkSource {
    /** Throws a stored or manifest loading error, if any. */
    void b();

    long c(long positionUs, SeekParameters seekParameters);

    /** Puts the next chunk to load in out.a, or sets out.b at the end of the stream. */
    void h(long positionUs, long loadPositionUs, List queue, ChunkHolder out);

    void e(Chunk chunk);

    /** Returns whether the load error was handled by excluding the chunk's track. */
    boolean f(Chunk chunk, boolean cancelable, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, LoadErrorHandlingPolicy loadErrorHandlingPolicy);

    boolean g(long playbackPositionUs, Chunk loadingChunk, List queue);

    int j(long playbackPositionUs, List queue);

    /** Releases the source. */
    void a();
}
