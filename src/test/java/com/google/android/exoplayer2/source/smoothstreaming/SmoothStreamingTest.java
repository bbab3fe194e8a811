/*
 * Exercises the Smooth Streaming chunk source and media period against small hand-built manifests.
 * Helpers build stream elements with two formats (bitrates 100 and 200) and given chunk start
 * times, plus a stub track selection and a chunk source over element 0. Tests pass a ChunkHolder
 * and a queue of earlier chunks, then check the chunks built and how chunk indexes carry across
 * manifest refreshes. Other tests check seek times, track exclusion after a load error, and how
 * the period creates, keeps and releases sample streams.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import unnamed.FormatBuilder;
import unnamed.FormatGroup;
import unnamed.TrackGroupList;
import unnamed.Format;
import unnamed.SequenceableLoader;
import unnamed.BundledChunkExtractor;
import unnamed.LoadErrorHandlingPolicy;
import unnamed.SsManifest;
import unnamed.Chunk;
import unnamed.MediaPeriod;
import unnamed.BehindLiveWindowException;
import unnamed.ChunkHolder;
import unnamed.ExoTrackSelection;
import unnamed.ContainerMediaChunk;
import unnamed.DataSource;
import unnamed.MediaChunk;
import unnamed.ChunkSampleStream;
import unnamed.SampleStream;
import unnamed.MediaChunkIterator;

public class SmoothStreamingTest {

    /**
     * An empty stub; the tests inspect the chunks that are built, not their data.
     */
    private static final DataSource DATA_SOURCE = listener -> { };

    /**
     * A minimal selection: tracks maps selection indexes to group indexes, selected picks the
     * current one, and t stores the index it gets, which isExcluded then reports.
     */
    static final class Selection implements ExoTrackSelection {
        final FormatGroup group;
        final int[] tracks;
        int selected;
        /**
         * -1 means no track is excluded yet.
         */
        int excluded = -1;

        Selection(FormatGroup group, int... tracks) {
            this.group = group;
            this.tracks = tracks;
        }

        @Override public FormatGroup getGroup() { return group; }
        @Override public int indexOf(int indexInGroup) { return -1; }
        @Override public int length() { return tracks.length; }
        @Override public int d(int index) { return tracks[index]; }
        /**
         * Compares by identity, so only the group's own Format objects match.
         */
        @Override public int b(Format format) {
            for (int i = 0; i < tracks.length; i++) {
                if (group.getFormat(tracks[i]) == format) {
                    return i;
                }
            }
            return -1;
        }
        @Override public void k(long p, long b, long a, List q, MediaChunkIterator[] it) { }
        @Override public int l() { return selected; }
        @Override public Format r() { return group.getFormat(tracks[selected]); }
        @Override public int s() { return 0; }
        @Override public Object v() { return null; }
        @Override public boolean t(int index, long ms) { excluded = index; return true; }
        @Override public boolean isExcluded(int index) { return index == excluded; }
        @Override public boolean m(long p, Chunk c, List q) { return false; }
        @Override public int p(long p, List q) { return q.size(); }
    }

    /** A stream element with two tracks, chunks starting at the given times in timescale units, the last lasting 2 s. */
    private static SsManifest.StreamElement element(int type, long timescale, long... startTimes) {
        Format[] formats = {
            new FormatBuilder().setSampleMimeType("video/mp4").setBitrate(100).build(),
            new FormatBuilder().setSampleMimeType("video/mp4").setBitrate(200).build()};
        // The URL template's {bitrate} and {start time} are filled for each chunk; bitrate 200 at
        // start 2000 gives .../QualityLevels(200)/Fragments(video=2000), as asserted below.
        return new SsManifest.StreamElement(type, timescale, Uri.parse("http://host/m.ism"),
                "QualityLevels({bitrate})/Fragments(video={start time})", formats, startTimes, 2 * timescale);
    }

    private static SsManifest manifest(boolean live, long... startMs) {
        return new SsManifest(live, null, new SsManifest.StreamElement[] {element(2, 1000, startMs)}, 20_000_000);
    }

    private static DefaultSsChunkSource source(SsManifest manifest, Selection selection) {
        return new DefaultSsChunkSource(() -> { }, manifest, 0, selection, DATA_SOURCE, null);
    }

    private static Selection selection(SsManifest manifest) {
        // Selects both formats of element 0, tracks 0 and 1, with selected starting at 0 (bitrate
        // 100).
        return new Selection(new FormatGroup("0", manifest.streamElements[0].j), 0, 1);
    }

    @Test
    public void nextChunkCarriesTheOffsetAndEndsOrFallsBehindTheLiveWindow() {
        SsManifest manifest = manifest(false, 0, 2000, 4000);
        Selection selection = selection(manifest);
        selection.selected = 1;
        DefaultSsChunkSource source = source(manifest, selection);
        // An offset of 5 shifts every chunk index, so manifest chunk 1 is expected as index 6.
        source.currentManifestChunkOffset = 5;
        ChunkHolder out = new ChunkHolder();
        List<MediaChunk> queue = new ArrayList<>();
        // With an empty queue, 2.5 s falls in the chunk running from 2000 ms to 4000 ms, and
        // selected = 1 gives the 200 bitrate format.
        source.h(0, 2_500_000, queue, out);
        ContainerMediaChunk chunk = (ContainerMediaChunk) out.a;
        assertEquals("http://host/m.ism/QualityLevels(200)/Fragments(video=2000)", chunk.dataSpec.uri.toString());
        assertEquals(2_000_000, chunk.startTimeUs);
        assertEquals(4_000_000, chunk.endTimeUs);
        assertEquals(6, chunk.chunkIndex);

        // With chunk 6 queued, the next chunk expected is 7, the one after it.
        queue.add(chunk);
        source.h(0, 4_000_000, queue, out);
        assertEquals(7, ((ContainerMediaChunk) out.a).chunkIndex);
        queue.add((ContainerMediaChunk) out.a);
        out.a = null;
        // With the last of the three chunks queued, this non-live manifest is expected to give no
        // chunk and to set b.
        source.h(0, 6_000_000, queue, out);
        assertNull(out.a);
        assertTrue(out.b);

        // A refresh whose chunks all follow the old ones leaves the queued chunks behind.
        source.updateManifest(manifest(true, 10000, 12000));
        // Only chunk 6 stays queued, and its successor falls before the refreshed manifest's first
        // chunk at 10000 ms.
        queue.remove(1);
        source.h(0, 4_000_000, queue, out);
        // The call above returns normally; the asserts expect the exception to come later from b.
        assertThrows(BehindLiveWindowException.class, source::b);

        // A live stream at 10 MHz whose times count from the epoch: 1.7e16 units is 1.7e9 s and
        // 1234.5 us; past its last chunk it has not ended.
        long start = 17_000_000_000_012_345L;
        SsManifest live = new SsManifest(true, null, new SsManifest.StreamElement[] {element(2, 10_000_000, start, start + 20_000_000)}, 0);
        DefaultSsChunkSource liveSource = source(live, selection(live));
        queue.clear();
        // This position is 3 s past the first chunk's start, inside the second chunk at start +
        // 20_000_000 units, that is 2 s to 4 s after it.
        liveSource.h(0, 1_700_000_003_000_000L, queue, out);
        chunk = (ContainerMediaChunk) out.a;
        assertEquals(1_700_000_002_001_234L, chunk.startTimeUs);
        assertEquals(1_700_000_004_001_234L, chunk.endTimeUs);
        queue.add(chunk);
        out.a = null;
        // At the very end of the last chunk no chunk comes back, and unlike the non-live case
        // above b stays false.
        liveSource.h(0, 1_700_000_004_001_234L, queue, out);
        assertNull(out.a);
        assertFalse(out.b);
    }

    @Test
    public void refreshMovesTheOffsetByTheChunksThatFellOut() {
        SsManifest manifest = manifest(true, 0, 2000, 4000, 6000);
        DefaultSsChunkSource source = source(manifest, selection(manifest));
        // The old chunks start at 0, 2000, 4000 and 6000; the new first start, 5000, lies in old
        // chunk 2 (4000 to 6000), so the expected offset is 2.
        source.updateManifest(manifest(true, 5000, 7000));
        assertEquals(2, source.currentManifestChunkOffset);
        // The new start of 20000 ms comes after the previous manifest's last chunk ends (7000 +
        // 2000 = 9000), so the offset grows by that manifest's whole count of 2, from 2 to 4.
        source.updateManifest(manifest(true, 20000));
        assertEquals(4, source.currentManifestChunkOffset);
    }

    @Test
    public void seekSnapsToChunkStartsAndALoadErrorExcludesTheTrack() {
        SsManifest manifest = manifest(false, 0, 2000, 4000);
        Selection selection = selection(manifest);
        DefaultSsChunkSource source = source(manifest, selection);
        // The lambdas return the first or the second of the two times they are given; at 3 s these
        // are the chunk starts 2 s and 4 s.
        assertEquals(2_000_000, source.c(3_000_000, (p, first, second) -> first));
        assertEquals(4_000_000, source.c(3_000_000, (p, first, second) -> second));
        // A position exactly on a chunk start is expected to give that start, even from the lambda
        // that picks the second time.
        assertEquals(2_000_000, source.c(2_000_000, (p, first, second) -> second));
        // 5 s lies in the last chunk, which has no following start, so the second time is also 4
        // s.
        assertEquals(4_000_000, source.c(5_000_000, (p, first, second) -> second));

        selection.selected = 1;
        ChunkHolder out = new ChunkHolder();
        // Builds a chunk for track 1 at position 0, so there is a chunk to report an error on.
        source.h(0, 0, new ArrayList<>(), out);
        // The policy returns FallbackSelection(2, 60_000) only while more than one track is left
        // unexcluded, and null otherwise.
        LoadErrorHandlingPolicy policy = (options, info) -> options.numberOfTracks - options.numberOfExcludedTracks > 1
                ? new LoadErrorHandlingPolicy.FallbackSelection(2, 60_000) : null;
        // With false as the second argument, f is expected to return false and exclude nothing.
        assertFalse(source.f(out.a, false, null, policy));
        assertTrue(source.f(out.a, true, null, policy));
        // The excluded index is 1, the selection index of the chunk's track.
        assertEquals(1, selection.excluded);
        // Only one of the two tracks is now usable, so the policy returns null and f returns
        // false.
        assertFalse(source.f(out.a, true, null, policy));
    }

    @Test
    public void periodServesOneStreamPerSelectedGroupAndPassesOnItsEvents() {
        // Two elements, type 2 with three chunks and type 1 with two, give two track groups.
        SsManifest manifest = new SsManifest(false, null, new SsManifest.StreamElement[] {element(2, 1000, 0, 2000, 4000), element(1, 1000, 0, 2000)}, 6_000_000);
        SequenceableLoader[][] loaders = new SequenceableLoader[1][];
        // The streams lambda keeps the loaders it receives in loaders[0], and format -> 3 is what
        // the asserts expect as each format's cryptoType.
        SsMediaPeriod period = new SsMediaPeriod(manifest, new DefaultSsChunkSource.DefaultFactory(() -> DATA_SOURCE), null,
                streams -> { loaders[0] = streams; return null; }, null, format -> 3, null, null, null, () -> { }, null);
        TrackGroupList groups = period.s();
        assertEquals(2, groups.length);
        assertEquals(3, groups.get(1).getFormat(1).cryptoType);

        Selection video = new Selection(groups.get(0), 0, 1);
        SampleStream[] streams = new SampleStream[2];
        boolean[] reset = new boolean[2];
        // No streams exist yet, so both are expected to be created, with both reset flags set.
        period.l(new ExoTrackSelection[] {video, new Selection(groups.get(1), 0)}, new boolean[2], streams, reset, 0);
        assertTrue(reset[0] && reset[1]);
        ChunkSampleStream videoStream = (ChunkSampleStream) streams[0];
        ChunkSampleStream audioStream = (ChunkSampleStream) streams[1];
        DefaultSsChunkSource videoSource = (DefaultSsChunkSource) videoStream.getChunkSource();
        DefaultSsChunkSource audioSource = (DefaultSsChunkSource) audioStream.getChunkSource();
        assertEquals(2, videoStream.primaryTrackType);
        // The audio source reads stream element 1, the element behind its group.
        assertEquals(1, audioSource.streamElementIndex);

        Selection newVideo = new Selection(groups.get(0), 1);
        reset = new boolean[2];
        // A new video selection with both flags true keeps the video stream and swaps its
        // selection in place, while the null audio selection drops the audio stream.
        period.l(new ExoTrackSelection[] {newVideo, null}, new boolean[] {true, true}, streams, reset, 0);
        assertSame(videoStream, streams[0]);
        assertSame(newVideo, videoSource.trackSelection);
        assertFalse(reset[0]);
        assertNull(streams[1]);
        assertTrue(((BundledChunkExtractor) audioSource.chunkExtractors[0]).extractor.released);
        // The loader array is rebuilt holding only the remaining video stream.
        assertEquals(1, loaders[0].length);

        int[] refreshes = new int[1];
        // Counts calls to j; the manifest update below is expected to cause exactly one.
        period.r(new MediaPeriod.Callback() {
            @Override public void f(MediaPeriod p) { }
            @Override public void j(SequenceableLoader source) { refreshes[0]++; }
        }, 0);
        period.t(1_000_000, false);
        period.o(3_000_000);
        // After the two calls above, the video stream is expected to hold 1 s in discardedToUs and
        // 3 s in positionUs.
        assertEquals(1_000_000, videoStream.discardedToUs);
        assertEquals(3_000_000, videoStream.positionUs);
        // The video chunks start at 0, 2 and 4 s, so 3 s falls between 2 s and 4 s, and the
        // second-picking lambda gives 4 s.
        assertEquals(4_000_000, period.c(3_000_000, (p, first, second) -> second));
        SsManifest refreshed = new SsManifest(false, null, new SsManifest.StreamElement[] {element(2, 1000, 2000, 4000), element(1, 1000, 0)}, 6_000_000);
        // The refreshed manifest drops the first video chunk and the last audio chunk, and each
        // source must hold this new object.
        period.updateManifest(refreshed);
        assertSame(refreshed, videoSource.manifest);
        assertEquals(1, refreshes[0]);
        // After v, the video extractor is expected to be released as well.
        period.v();
        assertTrue(((BundledChunkExtractor) videoSource.chunkExtractors[0]).extractor.released);
    }
}
