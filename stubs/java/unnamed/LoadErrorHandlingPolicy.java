// Stands in for the media library's LoadErrorHandlingPolicy with its fallback options, result and info.
package unnamed;

public interface LoadErrorHandlingPolicy {
    /** Returns the fallback to apply, or null for none. */
    FallbackSelection b(FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo);

    /** What a fallback could exclude: locations and tracks, and how many are excluded already. */
    final class FallbackOptions {
        public final int numberOfLocations;
        public final int numberOfExcludedLocations;
        public final int numberOfTracks;
        public final int numberOfExcludedTracks;

        public FallbackOptions(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks,
                int numberOfExcludedTracks) {
            this.numberOfLocations = numberOfLocations;
            this.numberOfExcludedLocations = numberOfExcludedLocations;
            this.numberOfTracks = numberOfTracks;
            this.numberOfExcludedTracks = numberOfExcludedTracks;
        }
    }

    /** A chosen fallback: type a (1 location, 2 track) and exclusion time b in milliseconds. */
    final class FallbackSelection {
        public final int a;
        public final long b;

        public FallbackSelection(int type, long exclusionDurationMs) {
            this.a = type;
            this.b = exclusionDurationMs;
        }
    }

    /** What failed to load. */
    interface LoadErrorInfo {
    }
}
