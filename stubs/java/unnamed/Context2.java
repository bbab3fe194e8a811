// Stands in for the feed provider's context, handed in.
package unnamed;

public interface Context2 {
}
