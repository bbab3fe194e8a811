// Stands in for the media library's SeekParameters: picks a seek position among sync points.
package unnamed;

public interface SeekParameters {
    long a(long positionUs, long firstSyncUs, long secondSyncUs);
}
