// Stands in for the base type of a module that the mobile-ads SDK registers.
package unnamed;

public abstract class ModuleBase {
}
