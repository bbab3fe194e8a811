// Stands in for the shared default instance.
package unnamed;

public final class DefaultInstance {
}
