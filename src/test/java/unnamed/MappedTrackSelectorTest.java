/*
 * Runs MappedTrackSelector over five format groups and two renderers whose support per MIME type
 * comes from fixed maps. A subclass captures the support table and selects the first two video
 * tracks. The test turns the result's per-group status into text lines and checks which groups
 * were mapped, each track's support level, which tracks were selected and which group stayed
 * unmapped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: CommonUtils reads the SDK level.
@RunWith(RobolectricTestRunner.class)
public class MappedTrackSelectorTest {

    /**
     * Support for a format is looked up by its sample MIME type and is 0 when the type is absent;
     * adaptive support is always 0.
     */
    private static RendererSupport renderer(int type, Map<String, Integer> support) {
        return new RendererSupport() {
            @Override public String getName() { return "r" + type; }
            @Override public int getTrackType() { return type; }
            @Override public int supportsFormat(Format format) { return support.getOrDefault(format.sampleMimeType, 0); }
            @Override public int getAdaptiveSupport() { return 0; }
        };
    }

    private static FormatGroup group(String id, String... mimeTypes) {
        Format[] formats = new Format[mimeTypes.length];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = new FormatBuilder().setSampleMimeType(mimeTypes[i]).build();
        }
        return new FormatGroup(id, formats);
    }

    @Test
    public void mapsGroupsToTheBestRendererAndReportsEveryTrack() {
        FormatGroup video = group("video", "video/avc", "video/avc", "video/hevc");
        TrackGroupList groups = new TrackGroupList(video, group("id3", "application/id3"),
                group("audio", "audio/x-unknown", "audio/mp4a-latm"), group("text", "text/vtt"),
                group("image", "image/png", "image/jpeg"));
        // The video levels 4 and 3 carry the extra flag 16, yet the expected status lines show
        // only 4 and 3.
        RendererSupport[] renderers = {
            renderer(2, Map.of("video/avc", 4 | 16, "video/hevc", 3 | 16, "application/id3", 4, "text/vtt", 2)),
            renderer(1, Map.of("audio/mp4a-latm", 4, "application/id3", 4, "text/vtt", 2))};
        SelectionSpec videoSelection = new SelectionSpec() {
            @Override public FormatGroup getGroup() { return video; }
            // Tracks 0 and 1 map to themselves and others give -1, so the expected video line
            // marks only the first two tracks with +.
            @Override public int indexOf(int track) { return track < 2 ? track : -1; }
        };
        int[] unmappedRowLength = new int[1];
        MappedTrackSelector selector = new MappedTrackSelector() {
            @Override
            public Pair buildSelectionPairs(TrackMappingInfo info, int[][][] support, int[] adaptive,
                    MediaPeriodKey key, MediaTimeline timeline) {
                // Index 2 lies past the two renderers, so it holds the unmapped groups; its first
                // row is the image group, which has two tracks, so 2 is recorded.
                unmappedRowLength[0] = support[2][0].length;
                return Pair.create(new RendererSetup[2], new SelectionSpec[] {videoSelection, null});
            }
        };

        SelectionResult result = selector.selectTracks(renderers, groups, null, null);

        List<String> tracks = new ArrayList<>();
        for (TrackGroupStatus status : result.tracks.groups) {
            StringBuilder line = new StringBuilder(status.group.id).append(status.adaptiveSupported ? " adaptive" : "");
            for (int t = 0; t < status.trackSupport.length; t++) {
                line.append(' ').append(status.trackSupport[t]).append(status.trackSelected[t] ? "+" : "");
            }
            tracks.add(line.toString());
        }
        // Audio goes to renderer 1: its unknown type scores 0 everywhere and mp4a-latm scores 4
        // only there. Image scores 0 on both renderers and stays unmapped.
        assertEquals(List.of("video adaptive 4+ 4+ 3", "text 2", "id3 4", "audio 0 4", "image 0 0"), tracks);
        // Only the image group, which neither renderer supports, is left unmapped.
        assertEquals(1, ((TrackMappingInfo) result.info).getUnmappedTrackGroups().length);
        assertEquals(2, unmappedRowLength[0]);
    }
}
