// Stands in for the referrer service's request callback, handed in.
package unnamed;

public interface RequestCallback {
}
