// Stands in for a component's logger service.
package unnamed;

public interface Logger {
}
