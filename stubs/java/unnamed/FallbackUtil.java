// Stands in for the media library's fallback-options helper for load-error policies.
package unnamed;

public final class FallbackUtil {
    private FallbackUtil() {
    }

    /** One location, and the selection's tracks with how many of them are excluded. */
    public static LoadErrorHandlingPolicy.FallbackOptions createFallbackOptions(ExoTrackSelection trackSelection) {
        int excluded = 0;
        for (int i = 0; i < trackSelection.length(); i++) {
            if (trackSelection.isExcluded(i)) {
                excluded++;
            }
        }
        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, trackSelection.length(), excluded);
    }
}
