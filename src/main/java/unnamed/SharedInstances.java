/*
 * Holds one eagerly created DefaultInstance that getInstance returns to every caller.
 */
package unnamed;

public abstract class SharedInstances {
    public static final DefaultInstance defaultInstance = new DefaultInstance();

    public static DefaultInstance getInstance() {
        return defaultInstance;
    }
}
