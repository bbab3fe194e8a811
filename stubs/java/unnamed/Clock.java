// Stands in for a component's clock service.
package unnamed;

public interface Clock {
}
