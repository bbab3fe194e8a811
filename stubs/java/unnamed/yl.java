// Stands in for the media library's ChunkSource: gives the chunks to load for one stream.
package unnamed;

import java.util.List;

public interface yl {
    /** Throws a stored or manifest loading error, if any. */
    void b();

    long c(long positionUs, k62 seekParameters);

    /** Puts the next chunk to load in out.a, or sets out.b at the end of the stream. */
    void h(long positionUs, long loadPositionUs, List queue, ul out);

    void e(sl chunk);

    /** Returns whether the load error was handled by excluding the chunk's track. */
    boolean f(sl chunk, boolean cancelable, i41.c loadErrorInfo, i41 loadErrorHandlingPolicy);

    boolean g(long playbackPositionUs, sl loadingChunk, List queue);

    int j(long playbackPositionUs, List queue);

    /** Releases the source. */
    void a();
}
