// Stands in for the resource that all sessions share.
package unnamed;

public final class SharedResource {
}
