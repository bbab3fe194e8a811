// Stands in for a service model, handed in.
package unnamed;

public interface ServiceModel {
}
