// Stands in for the media library's MappedTrackInfo: which groups each renderer got, and its support.
package unnamed;

import java.util.Objects;

public final class TrackMappingInfo {
    public final String[] rendererNames;
    public final int[] rendererTypes;
    private final TrackGroupList[] trackGroups;
    private final int[] mixedMimeTypeAdaptiveSupport;
    private final int[][][] formatSupport;
    private final TrackGroupList unmappedTrackGroups;

    public TrackMappingInfo(String[] rendererNames, int[] rendererTypes, TrackGroupList[] trackGroups,
            int[] mixedMimeTypeAdaptiveSupport, int[][][] formatSupport, TrackGroupList unmappedTrackGroups) {
        this.rendererNames = rendererNames;
        this.rendererTypes = rendererTypes;
        this.trackGroups = trackGroups;
        this.mixedMimeTypeAdaptiveSupport = mixedMimeTypeAdaptiveSupport;
        this.formatSupport = formatSupport;
        this.unmappedTrackGroups = unmappedTrackGroups;
    }

    public TrackGroupList getTrackGroups(int renderer) {
        return trackGroups[renderer];
    }

    public TrackGroupList getUnmappedTrackGroups() {
        return unmappedTrackGroups;
    }

    /** The renderer's support level for one track. */
    public int getTrackSupport(int renderer, int group, int track) {
        return formatSupport[renderer][group][track] & 7;
    }

    /**
     * How the renderer adapts between the group's handled tracks (with those exceeding its
     * capabilities if asked): the least adaptive bits among them, capped by the renderer's
     * mixed-MIME-type support when their types differ; 0 under two such tracks.
     */
    public int getAdaptiveSupport(int renderer, int group, boolean includeCapabilitiesExceeded) {
        FormatGroup formats = trackGroups[renderer].get(group);
        int adaptive = 16;
        int count = 0;
        String firstMimeType = null;
        boolean mixedMimeTypes = false;
        for (int t = 0; t < formats.length; t++) {
            int support = formatSupport[renderer][group][t];
            if ((support & 7) == 4 || (includeCapabilitiesExceeded && (support & 7) == 3)) {
                String mimeType = formats.getFormat(t).sampleMimeType;
                if (count++ == 0) {
                    firstMimeType = mimeType;
                } else {
                    mixedMimeTypes |= !Objects.equals(firstMimeType, mimeType);
                }
                adaptive = Math.min(adaptive, support & 0x18);
            }
        }
        if (count < 2) {
            return 0;
        }
        return mixedMimeTypes ? Math.min(adaptive, mixedMimeTypeAdaptiveSupport[renderer]) : adaptive;
    }
}
