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
import unnamed.fo0;
import unnamed.g72;
import unnamed.hi;
import unnamed.i41;
import unnamed.sc2;
import unnamed.sl;
import unnamed.tb1;
import unnamed.tg;
import unnamed.ul;
import unnamed.vg0;
import unnamed.vs;
import unnamed.wy;
import unnamed.x71;
import unnamed.xl;
import unnamed.y42;
import unnamed.y71;

public class SmoothStreamingTest {

    private static final wy DATA_SOURCE = listener -> { };

    static final class Selection implements vg0 {
        final FormatGroup group;
        final int[] tracks;
        int selected;
        int excluded = -1;

        Selection(FormatGroup group, int... tracks) {
            this.group = group;
            this.tracks = tracks;
        }

        @Override public FormatGroup getGroup() { return group; }
        @Override public int indexOf(int indexInGroup) { return -1; }
        @Override public int length() { return tracks.length; }
        @Override public int d(int index) { return tracks[index]; }
        @Override public int b(fo0 format) {
            for (int i = 0; i < tracks.length; i++) {
                if (group.getFormat(tracks[i]) == format) {
                    return i;
                }
            }
            return -1;
        }
        @Override public void k(long p, long b, long a, List q, y71[] it) { }
        @Override public int l() { return selected; }
        @Override public fo0 r() { return group.getFormat(tracks[selected]); }
        @Override public int s() { return 0; }
        @Override public Object v() { return null; }
        @Override public boolean t(int index, long ms) { excluded = index; return true; }
        @Override public boolean isExcluded(int index) { return index == excluded; }
        @Override public boolean m(long p, sl c, List q) { return false; }
        @Override public int p(long p, List q) { return q.size(); }
    }

    /** A stream element with two tracks, chunks starting at the given times in timescale units, the last lasting 2 s. */
    private static sc2.b element(int type, long timescale, long... startTimes) {
        fo0[] formats = {
            new FormatBuilder().setSampleMimeType("video/mp4").setBitrate(100).build(),
            new FormatBuilder().setSampleMimeType("video/mp4").setBitrate(200).build()};
        return new sc2.b(type, timescale, Uri.parse("http://host/m.ism"),
                "QualityLevels({bitrate})/Fragments(video={start time})", formats, startTimes, 2 * timescale);
    }

    private static sc2 manifest(boolean live, long... startMs) {
        return new sc2(live, null, new sc2.b[] {element(2, 1000, startMs)}, 20_000_000);
    }

    private static a source(sc2 manifest, Selection selection) {
        return new a(() -> { }, manifest, 0, selection, DATA_SOURCE, null);
    }

    private static Selection selection(sc2 manifest) {
        return new Selection(new FormatGroup("0", manifest.f[0].j), 0, 1);
    }

    @Test
    public void nextChunkCarriesTheOffsetAndEndsOrFallsBehindTheLiveWindow() {
        sc2 manifest = manifest(false, 0, 2000, 4000);
        Selection selection = selection(manifest);
        selection.selected = 1;
        a source = source(manifest, selection);
        source.g = 5;
        ul out = new ul();
        List<x71> queue = new ArrayList<>();
        source.h(0, 2_500_000, queue, out);
        vs chunk = (vs) out.a;
        assertEquals("http://host/m.ism/QualityLevels(200)/Fragments(video=2000)", chunk.dataSpec.uri.toString());
        assertEquals(2_000_000, chunk.startTimeUs);
        assertEquals(4_000_000, chunk.endTimeUs);
        assertEquals(6, chunk.chunkIndex);

        queue.add(chunk);
        source.h(0, 4_000_000, queue, out);
        assertEquals(7, ((vs) out.a).chunkIndex);
        queue.add((vs) out.a);
        out.a = null;
        source.h(0, 6_000_000, queue, out);
        assertNull(out.a);
        assertTrue(out.b);

        // A refresh whose chunks all follow the old ones leaves the queued chunks behind.
        source.k(manifest(true, 10000, 12000));
        queue.remove(1);
        source.h(0, 4_000_000, queue, out);
        assertThrows(tg.class, source::b);

        // A live stream at 10 MHz whose times count from the epoch: 1.7e16 units is 1.7e9 s and
        // 1234.5 us; past its last chunk it has not ended.
        long start = 17_000_000_000_012_345L;
        sc2 live = new sc2(true, null, new sc2.b[] {element(2, 10_000_000, start, start + 20_000_000)}, 0);
        a liveSource = source(live, selection(live));
        queue.clear();
        liveSource.h(0, 1_700_000_003_000_000L, queue, out);
        chunk = (vs) out.a;
        assertEquals(1_700_000_002_001_234L, chunk.startTimeUs);
        assertEquals(1_700_000_004_001_234L, chunk.endTimeUs);
        queue.add(chunk);
        out.a = null;
        liveSource.h(0, 1_700_000_004_001_234L, queue, out);
        assertNull(out.a);
        assertFalse(out.b);
    }

    @Test
    public void refreshMovesTheOffsetByTheChunksThatFellOut() {
        sc2 manifest = manifest(true, 0, 2000, 4000, 6000);
        a source = source(manifest, selection(manifest));
        source.k(manifest(true, 5000, 7000));
        assertEquals(2, source.g);
        source.k(manifest(true, 20000));
        assertEquals(4, source.g);
    }

    @Test
    public void seekSnapsToChunkStartsAndALoadErrorExcludesTheTrack() {
        sc2 manifest = manifest(false, 0, 2000, 4000);
        Selection selection = selection(manifest);
        a source = source(manifest, selection);
        assertEquals(2_000_000, source.c(3_000_000, (p, first, second) -> first));
        assertEquals(4_000_000, source.c(3_000_000, (p, first, second) -> second));
        assertEquals(2_000_000, source.c(2_000_000, (p, first, second) -> second));
        assertEquals(4_000_000, source.c(5_000_000, (p, first, second) -> second));

        selection.selected = 1;
        ul out = new ul();
        source.h(0, 0, new ArrayList<>(), out);
        i41 policy = (options, info) -> options.numberOfTracks - options.numberOfExcludedTracks > 1
                ? new i41.b(2, 60_000) : null;
        assertFalse(source.f(out.a, false, null, policy));
        assertTrue(source.f(out.a, true, null, policy));
        assertEquals(1, selection.excluded);
        assertFalse(source.f(out.a, true, null, policy));
    }

    @Test
    public void periodServesOneStreamPerSelectedGroupAndPassesOnItsEvents() {
        sc2 manifest = new sc2(false, null, new sc2.b[] {element(2, 1000, 0, 2000, 4000), element(1, 1000, 0, 2000)}, 6_000_000);
        g72[][] loaders = new g72[1][];
        c period = new c(manifest, new a.DefaultFactory(() -> DATA_SOURCE), null,
                streams -> { loaders[0] = streams; return null; }, null, format -> 3, null, null, null, () -> { }, null);
        TrackGroupList groups = period.s();
        assertEquals(2, groups.length);
        assertEquals(3, groups.get(1).getFormat(1).cryptoType);

        Selection video = new Selection(groups.get(0), 0, 1);
        y42[] streams = new y42[2];
        boolean[] reset = new boolean[2];
        period.l(new vg0[] {video, new Selection(groups.get(1), 0)}, new boolean[2], streams, reset, 0);
        assertTrue(reset[0] && reset[1]);
        xl videoStream = (xl) streams[0];
        xl audioStream = (xl) streams[1];
        a videoSource = (a) videoStream.E();
        a audioSource = (a) audioStream.E();
        assertEquals(2, videoStream.n);
        assertEquals(1, audioSource.b);

        Selection newVideo = new Selection(groups.get(0), 1);
        reset = new boolean[2];
        period.l(new vg0[] {newVideo, null}, new boolean[] {true, true}, streams, reset, 0);
        assertSame(videoStream, streams[0]);
        assertSame(newVideo, videoSource.e);
        assertFalse(reset[0]);
        assertNull(streams[1]);
        assertTrue(((hi) audioSource.c[0]).extractor.released);
        assertEquals(1, loaders[0].length);

        int[] refreshes = new int[1];
        period.r(new tb1.a() {
            @Override public void f(tb1 p) { }
            @Override public void j(g72 source) { refreshes[0]++; }
        }, 0);
        period.t(1_000_000, false);
        period.o(3_000_000);
        assertEquals(1_000_000, videoStream.discardedToUs);
        assertEquals(3_000_000, videoStream.positionUs);
        assertEquals(4_000_000, period.c(3_000_000, (p, first, second) -> second));
        sc2 refreshed = new sc2(false, null, new sc2.b[] {element(2, 1000, 2000, 4000), element(1, 1000, 0)}, 6_000_000);
        period.w(refreshed);
        assertSame(refreshed, videoSource.f);
        assertEquals(1, refreshes[0]);
        period.v();
        assertTrue(((hi) videoSource.c[0]).extractor.released);
    }
}
