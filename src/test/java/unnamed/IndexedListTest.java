/*
 * Checks the companion's index guards: an element index must be below the size, a position index
 * may equal it, and a failure's message gives both index and size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class IndexedListTest {

    @Test
    public void indexChecksNameIndexAndSize() {
        IndexedList.Companion.checkElementIndex(2, 3);
        IndexedList.Companion.checkPositionIndex(3, 3);
        assertEquals("index: 3, size: 3", assertThrows(IndexOutOfBoundsException.class,
                () -> IndexedList.Companion.checkElementIndex(3, 3)).getMessage());
        assertEquals("index: 4, size: 3", assertThrows(IndexOutOfBoundsException.class,
                () -> IndexedList.Companion.checkPositionIndex(4, 3)).getMessage());
        // A negative position fails too; its message is not checked.
        assertThrows(IndexOutOfBoundsException.class, () -> IndexedList.Companion.checkPositionIndex(-1, 3));
    }
}
