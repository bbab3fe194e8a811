// Stands in for a value's source, handed in.
package unnamed;

public interface Source {
}
