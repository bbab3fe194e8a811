// Stands in for the media library's Bundleable.Creator of an ad group.
package unnamed;

public enum BundleHelper implements BundleCreator {
    INSTANCE
}
