// Stands in for the Kotlin runtime's function-with-arity type.
package unnamed;

public interface Arity {

    int getArity();
}
