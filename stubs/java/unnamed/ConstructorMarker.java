// Stands in for the Kotlin runtime's default-constructor marker; callers pass null.
package unnamed;

public interface ConstructorMarker {
}
