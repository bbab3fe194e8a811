// Stands in for the media library's Allocator.
package unnamed;

public interface Allocator {
}
