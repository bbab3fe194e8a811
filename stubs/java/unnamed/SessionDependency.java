// Stands in for a session's injected dependency, handed in through its provider.
package unnamed;

public interface SessionDependency {
}
