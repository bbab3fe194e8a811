// Stands in for the layout solver's container: a widget holding its horizontal and vertical chains.
package unnamed;

public class WidgetContainer extends Widget {

    public WidgetChain[] horizontalChains;
    public int horizontalChainCount;
    public WidgetChain[] verticalChains;
    public int verticalChainCount;
}
