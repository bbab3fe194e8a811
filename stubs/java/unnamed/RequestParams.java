// Stands in for the referrer service's request parameters, handed in.
package unnamed;

public interface RequestParams {
}
