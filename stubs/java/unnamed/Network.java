// Stands in for a component's network service.
package unnamed;

public interface Network {
}
