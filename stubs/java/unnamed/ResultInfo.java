// Stands in for a result's two values, as a source gives them.
package unnamed;

public final class ResultInfo {
    public final Object primary;
    public final Object secondary;

    public ResultInfo(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
