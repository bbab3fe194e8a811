// Stands in for the media library's ExoTrackSelection as a track selector hands it out.
package unnamed;

public interface SelectionSpec extends SelectionItem {
}
