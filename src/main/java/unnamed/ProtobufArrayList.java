/*
 * Implements a growable list over an Object array whose first size slots hold the elements; the
 * slots past size are spare capacity. Every change first calls the base class's ensureIsMutable
 * and then bumps modCount. That lets the shared EMPTY instance refuse edits, while
 * mutableCopyWithCapacity hands out a writable copy. Reads and writes check the index against
 * size, not against the array length.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/** An array-backed object list. */
public final class ProtobufArrayList extends AbstractProtobufList implements RandomAccess {

    /**
     * A shared empty instance built with isMutable false; a caller that needs to add must take a
     * mutable copy first.
     */
    public static final ProtobufArrayList EMPTY = new ProtobufArrayList(new Object[0], 0, false);

    public static ProtobufArrayList emptyList() {
        return EMPTY;
    }

    public Object[] elements;
    public int size;

    public ProtobufArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    public String makeIndexMessage(int index) {
        return "Index:" + index + ", Size:" + this.size;
    }

    @Override
    public ProtobufList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current count would drop elements, so it is refused; Arrays.copyOf
        // fills any extra slots with null.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }

        Object[] newList = Arrays.copyOf(this.elements, capacity);

        return new ProtobufArrayList(newList, this.size, true);
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeIndexMessage(index));
        }
    }

    @Override
    public Object remove(int index) {
        this.ensureIsMutable();
        this.checkIndex(index);
        Object item = this.elements[index];
        // Removing the last element needs no shift; otherwise the tail moves down one place, so
        // with size 4 and index 1, elements 2 and 3 move to 1 and 2.
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        }

        this.size--;
        this.modCount++;

        return item;
    }

    @Override
    public Object set(int index, Object element) {
        this.ensureIsMutable();
        this.checkIndex(index);
        Object previousItem = this.elements[index];
        this.elements[index] = element;
        this.modCount++;

        return previousItem;
    }

    @Override
    public boolean add(Object e) {
        this.ensureIsMutable();

        // Grow the array by about 1.5 times when it is full
        if (this.size == this.elements.length) {
            // A full array of 4 grows to 4 * 3 / 2 + 1 = 7; the +1 lets a zero-length array, such
            // as a copy of EMPTY with capacity 0, grow to 1.
            int newCapacity = this.size * 3 / 2 + 1;
            Object[] newElements = Arrays.copyOf(this.elements, newCapacity);
            this.elements = newElements;
        }
        // Assign the item to the object array & increase the sizes
        this.elements[this.size++] = e;
        this.modCount++;
        return true;
    }

    @Override
    public void add(int index, Object element) {
        this.ensureIsMutable();

        // An index equal to size is allowed and appends at the end.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(this.makeIndexMessage(index));
        }
        // When the array is full, the new array is filled around the gap in one pass instead of
        // copying and then shifting.
        if (this.size < this.elements.length) {
            // Room left: shift the tail up by one
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
        } else {
            int newCapacity;
            // The same 1.5 times plus 1 growth as add(Object); for example, size 10 becomes 16.
            newCapacity = this.size * 3 / 2 + 1;
            Object[] newElements = new Object[newCapacity];

            // Shifts the old items across
            System.arraycopy(this.elements, 0, newElements, 0, index);
            System.arraycopy(this.elements, index, newElements, index + 1, this.size - index);
            this.elements = newElements;
        }

        // Maps the new item to the new index
        elements[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public int size() {
        return this.size;
    }

}
