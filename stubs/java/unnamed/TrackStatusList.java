// Stands in for the media library's Tracks: the status of every track group.
package unnamed;

import java.util.List;

public final class TrackStatusList {
    public final List<TrackGroupStatus> groups;

    public TrackStatusList(List<TrackGroupStatus> groups) {
        this.groups = groups;
    }
}
