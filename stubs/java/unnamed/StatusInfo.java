// Stands in for the referrer service's status answer.
package unnamed;

public interface StatusInfo {
}
