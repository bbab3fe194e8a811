/*
 * Checks that the shared empty list rejects edits. A mutable copy must insert, replace and remove
 * in order, grow its backing array by about half, and report index and size for a bad index.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;

public class ProtobufArrayListTest {

    @Test
    public void onlyAMutableCopyEditsInOrderAndGrowsByAboutHalf() {
        assertThrows(UnsupportedOperationException.class, () -> ProtobufArrayList.emptyList().add("a"));
        ProtobufArrayList list = (ProtobufArrayList) ProtobufArrayList.EMPTY.mutableCopyWithCapacity(2);
        list.add("b");
        list.add("d");
        list.add(0, "a");
        assertEquals(4, list.elements.length);
        list.add(2, "c");
        list.add("e");
        // The capacity of 2 becomes 4 on the third add and 7 on the fifth, matching a new length
        // of old * 3 / 2 + 1.
        assertEquals(7, list.elements.length);
        assertEquals("c", list.set(2, "C"));
        assertEquals("b", list.remove(1));
        assertEquals(Arrays.asList("a", "C", "d", "e"), list);
    }

    @Test
    public void badIndexNamesIndexAndSize() {
        ProtobufArrayList list = (ProtobufArrayList) ProtobufArrayList.EMPTY.mutableCopyWithCapacity(1);
        list.add("a");
        assertEquals("Index:1, Size:1",
                assertThrows(IndexOutOfBoundsException.class, () -> list.get(1)).getMessage());
        assertEquals("Index:2, Size:1",
                assertThrows(IndexOutOfBoundsException.class, () -> list.add(2, "b")).getMessage());
        // Asking a one-element list for a capacity of 0 must be refused.
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(0));
    }
}
