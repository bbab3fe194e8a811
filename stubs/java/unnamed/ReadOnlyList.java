// Stands in for the immutable list factories the media library uses.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ReadOnlyList {
    private ReadOnlyList() {
    }

    public static <E> List<E> ofSingle(E element) {
        return Collections.singletonList(element);
    }

    public static <E> List<E> empty() {
        return Collections.emptyList();
    }
}
