// Stands in for the media library's ExoTrackSelection: an adaptive selection of tracks of one group.
package unnamed;

import java.util.List;

public interface ExoTrackSelection extends SelectionSpec {
    int length();

    /** The group index of the track at a selection index. */
    int d(int index);

    /** The selection index of a format, or -1. */
    int b(Format format);

    void k(long positionUs, long bufferedDurationUs, long availableDurationUs, List queue,
            MediaChunkIterator[] mediaChunkIterators);

    int l();

    Format r();

    int s();

    Object v();

    /** Excludes a track for a time; returns whether it was excluded. */
    boolean t(int index, long exclusionDurationMs);

    boolean isExcluded(int index);

    boolean m(long playbackPositionUs, Chunk loadingChunk, List queue);

    int p(long playbackPositionUs, List queue);
}
