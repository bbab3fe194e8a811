// Stands in for protobuf-lite's list base: an AbstractList that refuses changes unless mutable.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractProtobufList extends AbstractList<Object> implements ProtobufList {

    private final boolean isMutable;

    protected AbstractProtobufList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    protected void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
