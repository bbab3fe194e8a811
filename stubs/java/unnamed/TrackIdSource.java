// Stands in for the media library's TrackIdGenerator of a transport stream.
package unnamed;

public interface TrackIdSource {
    void generateNewId();

    int getTrackId();

    String getFormatId();
}
