// Stands in for the target a result is delivered to, handed in.
package unnamed;

public interface ResultTarget {
    void deliver(ResultInfo info, String primaryText, String secondaryText);
}
