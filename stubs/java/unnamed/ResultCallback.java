// Stands in for a callback that takes one delivered object (also called Consumer).
package unnamed;

public interface ResultCallback {
    void accept(Object obj);
}
