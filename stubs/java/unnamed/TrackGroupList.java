// Stands in for the media library's TrackGroupArray.
package unnamed;

public final class TrackGroupList {
    public final int length;
    private final FormatGroup[] groups;

    public TrackGroupList(FormatGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public FormatGroup get(int index) {
        return groups[index];
    }

    /** The index of the very group, or -1. */
    public int indexOf(FormatGroup group) {
        for (int i = 0; i < length; i++) {
            if (groups[i] == group) {
                return i;
            }
        }
        return -1;
    }
}
