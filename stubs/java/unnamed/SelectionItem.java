// Stands in for the media library's TrackSelection: some tracks of one group.
package unnamed;

public interface SelectionItem {
    FormatGroup getGroup();

    /** The selection index of a track of the group, or -1. */
    int indexOf(int indexInGroup);
}
