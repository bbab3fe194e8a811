// Stands in for the media library's SampleStream.
package unnamed;

public interface SampleStream {
}
