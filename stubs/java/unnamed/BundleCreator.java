// Stands in for the media library's Bundleable.Creator.
package unnamed;

public interface BundleCreator {
}
