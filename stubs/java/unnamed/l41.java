// Stands in for the media library's LoaderErrorThrower: rethrows a manifest loading error.
package unnamed;

public interface l41 {
    void b();
}
