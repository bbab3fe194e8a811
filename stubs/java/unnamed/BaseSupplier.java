// Stands in for the supplier base type.
package unnamed;

public interface BaseSupplier {
}
