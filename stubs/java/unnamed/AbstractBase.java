// Stands in for the Kotlin runtime's read-only collection base.
package unnamed;

import java.util.AbstractCollection;

@SuppressWarnings("rawtypes")
public abstract class AbstractBase extends AbstractCollection {
}
