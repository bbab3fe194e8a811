// Stands in for the media library's SeekParameters: picks a seek position among sync points.
package unnamed;

public interface k62 {
    long a(long positionUs, long firstSyncUs, long secondSyncUs);
}
