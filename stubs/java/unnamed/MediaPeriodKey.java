// Stands in for the media library's MediaPeriodId.
package unnamed;

public interface MediaPeriodKey {
}
