// Stands in for a container of one wrapped value.
package unnamed;

public interface ValueContainer {
}
