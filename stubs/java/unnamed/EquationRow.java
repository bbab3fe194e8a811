// Stands in for the layout solver's equation row.
package unnamed;

public interface EquationRow {

    /** Sizes (end - start) of this and the previous weighted widget in proportion to their weights. */
    void defineMatchDimensions(float previousWeight, float totalWeight, float weight, SystemVariable previousStart,
            SystemVariable previousEnd, SystemVariable start, SystemVariable end);
}
