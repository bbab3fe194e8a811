// Stands in for a component's cache service.
package unnamed;

public interface Cache {
}
