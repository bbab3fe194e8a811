// Stands in for the holder of the resource that all sessions share.
package unnamed;

public final class SharedResources {
    public static final SharedResource SHARED = new SharedResource();

    private SharedResources() {
    }
}
