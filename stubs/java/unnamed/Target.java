// Stands in for a value's target, handed in.
package unnamed;

public interface Target {
}
