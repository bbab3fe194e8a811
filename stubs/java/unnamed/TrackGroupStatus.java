// Stands in for the media library's Tracks.Group: a group's support and selection per track.
package unnamed;

public final class TrackGroupStatus {
    public final FormatGroup group;
    public final boolean adaptiveSupported;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    public TrackGroupStatus(FormatGroup group, boolean adaptiveSupported, int[] trackSupport,
            boolean[] trackSelected) {
        this.group = group;
        this.adaptiveSupported = adaptiveSupported;
        this.trackSupport = trackSupport;
        this.trackSelected = trackSelected;
    }
}
