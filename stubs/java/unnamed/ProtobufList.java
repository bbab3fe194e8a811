// Stands in for protobuf-lite's list type.
package unnamed;

import java.util.List;

public interface ProtobufList extends List<Object> {

    ProtobufList mutableCopyWithCapacity(int capacity);
}
