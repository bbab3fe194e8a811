// Stands in for the media library's TrackSelector: picks the tracks the renderers play.
package unnamed;

public abstract class BaseTrackSelector {
    public abstract SelectionResult selectTracks(RendererSupport[] renderers, TrackGroupList trackGroups,
            MediaPeriodKey periodKey, MediaTimeline timeline);

    /** Receives the info of the selection result that is played. */
    public abstract void setTrackInfo(Object info);
}
