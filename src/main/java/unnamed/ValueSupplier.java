/*
 * A BaseSupplier that also returns an untyped payload object.
 */
package unnamed;

public interface ValueSupplier extends BaseSupplier{

    Object getPayload();
}
