// Stands in for the media library's Timeline.
package unnamed;

public interface MediaTimeline {
}
