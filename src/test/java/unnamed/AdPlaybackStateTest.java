/*
 * Tests for AdPlaybackState as one ad group: how it grows to a larger ad count and how it finds
 * the next ad still to play.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import org.junit.Test;

public class AdPlaybackStateTest {

    @Test
    public void growsToANewAdCountKeepingItsTime() {
        // The arguments are time 5_000_000, 1 ad, -1, states {3}, one URI, durations {10}, resume
        // offset 200 and server-side inserted. Growing to 3 ads keeps these fields and pads states
        // with 0, URIs with null and durations with the sentinel shown below.
        AdPlaybackState group = new AdPlaybackState(5_000_000, 1, -1, new int[] {3}, new Uri[1],
                new long[] {10}, 200, true).withAdCount(3);
        assertEquals(5_000_000, group.adGroupTimeUs);
        assertEquals(200, group.contentResumeOffsetUs);
        assertTrue(group.serverSideInserted);
        assertEquals(3, group.adCount);
        assertArrayEquals(new int[] {3, 0, 0}, group.states);
        assertArrayEquals(new Uri[3], group.uris);
        assertArrayEquals(new long[] {10, -9223372036854775807L, -9223372036854775807L}, group.durationsUs);
        assertEquals(7, new AdPlaybackState(7).withAdCount(2).adGroupTimeUs);
    }

    @Test
    public void nextAdIndexSkipsPlayedSkippedAndFailedAds() {
        // States per index are 3, 2, 4, 1 and 0, so from -1 the search skips indexes 0 to 2 and
        // stops at 3 (state 1). After index 4 nothing is left, and the result is the ad count, 5.
        AdPlaybackState group = new AdPlaybackState(0, 5, -1, new int[] {3, 2, 4, 1, 0}, new Uri[5],
                new long[5], 0, false);
        assertEquals(3, group.nextAdIndexAfter(-1));
        assertEquals(4, group.nextAdIndexAfter(3));
        assertEquals(5, group.nextAdIndexAfter(4));
    }
}
