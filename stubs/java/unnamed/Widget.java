// Stands in for the layout solver's widget: anchors, dimension behaviours, chain settings, visibility.
package unnamed;

public class Widget {

    public enum DimensionBehavior { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT }

    // Anchors 0/1 are the horizontal start and end, 2/3 the vertical ones.
    public final Anchor[] anchors = {new Anchor(this), new Anchor(this), new Anchor(this), new Anchor(this)};
    public final DimensionBehavior[] dimensionBehaviors = {DimensionBehavior.FIXED, DimensionBehavior.FIXED};
    public final int[] matchConstraintDefaults = new int[2];
    // A negative weight is undefined.
    public final float[] weights = {-1, -1};
    public final Widget[] nextChainWidgets = new Widget[2];
    // Chain styles: 0 spread, 1 spread inside, 2 packed.
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    // 8 is gone.
    public int visibility;

    public int getVisibility() {
        return visibility;
    }
}
