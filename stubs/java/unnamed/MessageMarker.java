// Stands in for the generated builders' constructor marker; callers pass null.
package unnamed;

public interface MessageMarker {
}
