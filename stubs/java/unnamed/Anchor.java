// Stands in for the layout solver's anchor: owner, target, solver variable and margin.
package unnamed;

public class Anchor {

    public final Widget owner;
    public Anchor target;
    public SystemVariable variable;
    public int margin;

    public Anchor(Widget owner) {
        this.owner = owner;
    }

    // A gone widget takes no space, its margins included.
    public int getMargin() {
        return owner.getVisibility() == 8 ? 0 : margin;
    }
}
