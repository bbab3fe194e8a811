// Stands in for the owner of an int range, handed in.
package unnamed;

public interface RangeOwner {
}
