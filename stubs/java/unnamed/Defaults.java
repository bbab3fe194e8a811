// Stands in for the feed's shared defaults.
package unnamed;

public final class Defaults {
    public static final Defaults SHARED = new Defaults();

    private Defaults() {
    }
}
