// Stands in for a component's storage service.
package unnamed;

public interface Storage {
}
