// Stands in for the owner of a file holder, handed in.
package unnamed;

public interface FileOwner {
}
