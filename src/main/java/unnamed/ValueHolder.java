/*
 * Holds one WrappedValue as a ValueContainer, keeping only the value and not the owner.
 */
package unnamed;

public final class ValueHolder implements ValueContainer{
    public final WrappedValue value;

    public ValueHolder(ValueOwner owner, WrappedValue value){
        this.value = value;
    }
}
