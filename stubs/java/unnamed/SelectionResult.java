// Stands in for the media library's TrackSelectorResult.
package unnamed;

public final class SelectionResult {
    public final RendererSetup[] renderers;
    public final SelectionSpec[] selections;
    public final TrackStatusList tracks;
    public final Object info;

    public SelectionResult(RendererSetup[] renderers, SelectionSpec[] selections, TrackStatusList tracks,
            Object info) {
        this.renderers = renderers;
        this.selections = selections;
        this.tracks = tracks;
        this.info = info;
    }
}
