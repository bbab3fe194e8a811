// Stands in for a feed source built from the settings and the shared defaults.
package unnamed;

public final class FeedSource {
    public final Settings settings;
    public final Defaults defaults;

    public FeedSource(Settings settings, Defaults defaults) {
        this.settings = settings;
        this.defaults = defaults;
    }
}
