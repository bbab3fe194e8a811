// Stands in for the source of a result's two values, handed in.
package unnamed;

public interface ResultSource {
    Object getPrimaryValue();

    Object getSecondaryValue();
}
