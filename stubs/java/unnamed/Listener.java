// Stands in for the referrer service's listener, handed in.
package unnamed;

public interface Listener {
}
