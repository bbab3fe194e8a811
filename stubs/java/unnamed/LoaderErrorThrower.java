// Stands in for the media library's LoaderErrorThrower: rethrows a manifest loading error.
package unnamed;

public interface LoaderErrorThrower {
    void b();
}
