// Stands in for the owner of a value holder, handed in.
package unnamed;

public interface ValueOwner {
}
