// Stands in for the handler base type.
package unnamed;

public interface BaseHandler {
}
