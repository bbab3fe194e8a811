// Stands in for the layout solver's variable.
package unnamed;

public interface SystemVariable {
}
