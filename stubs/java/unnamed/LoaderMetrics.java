// Stands in for the media library's CMCD configuration of the manifest requests.
package unnamed;

public interface LoaderMetrics {
}
