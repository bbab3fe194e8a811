// Stands in for the layout solver's chain: define() walks it once and records what the chain helper reads.
package unnamed;

import java.util.ArrayList;

public class WidgetChain {

    public final Widget first;
    private final int orientation;
    private boolean defined;
    public Widget head;
    public Widget last;
    public Widget firstVisibleWidget;
    public Widget lastVisibleWidget;
    // Visible widgets, and the visible match-constraint (spread) ones that share space by weight.
    public int widgetCount;
    public int matchWidgetCount;
    public final ArrayList<Widget> weightedWidgets = new ArrayList<>();
    public float totalWeight;
    public boolean hasUndefinedWeights;
    // Defined and undefined weights mixed.
    public boolean hasComplexWeights;

    public WidgetChain(Widget first, int orientation) {
        this.first = first;
        this.orientation = orientation;
    }

    /** Follows the two-way links from first, linking each widget to the next one. */
    public void define() {
        if (defined) {
            return;
        }
        defined = true;
        int offset = orientation * 2;
        boolean hasDefinedWeights = false;
        head = first;
        for (Widget widget = first; widget != null; widget = widget.nextChainWidgets[orientation]) {
            last = widget;
            Anchor end = widget.anchors[offset + 1].target;
            Anchor back = end == null ? null : end.owner.anchors[offset].target;
            widget.nextChainWidgets[orientation] = back != null && back.owner == widget ? end.owner : null;
            if (widget.getVisibility() == 8) {
                continue;
            }
            widgetCount++;
            if (firstVisibleWidget == null) {
                firstVisibleWidget = widget;
            }
            lastVisibleWidget = widget;
            if (widget.dimensionBehaviors[orientation] == Widget.DimensionBehavior.MATCH_CONSTRAINT
                    && widget.matchConstraintDefaults[orientation] == 0) {
                matchWidgetCount++;
                weightedWidgets.add(widget);
                float weight = widget.weights[orientation];
                if (weight < 0) {
                    hasUndefinedWeights = true;
                } else {
                    hasDefinedWeights = true;
                    totalWeight += weight;
                }
            }
        }
        hasComplexWeights = hasUndefinedWeights && hasDefinedWeights;
    }
}
