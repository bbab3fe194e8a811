// Stands in for a wrapped value, handed in.
package unnamed;

public interface WrappedValue {
}
