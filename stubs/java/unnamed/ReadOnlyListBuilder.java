// Stands in for the immutable list builder the media library uses.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadOnlyListBuilder<E> {
    private final List<E> items = new ArrayList<>();

    public ReadOnlyListBuilder<E> add(E element) {
        items.add(Assertions.checkNotNull(element));
        return this;
    }

    public List<E> build() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
