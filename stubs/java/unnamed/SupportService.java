// Stands in for a support service, handed in.
package unnamed;

public interface SupportService {
}
