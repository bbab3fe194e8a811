/*
 * Abstract list base whose companion supplies the bounds checks, each throwing
 * IndexOutOfBoundsException with the index and size.
 */
package unnamed;

import java.util.List;

public abstract class IndexedList extends AbstractBase implements List {
   public static final Companion Companion = new Companion(null);

   public static final class Companion {
      public Companion() {
      }

      public Companion(ConstructorMarker marker) {
         this();
      }

      /**
       * Valid element indices run from 0 to size minus 1.
       */
      public final void checkElementIndex(int index, int size) {
         if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
         }
      }

      /**
       * Positions also allow size itself, the slot after the last element; with size 3, index 3
       * passes here but fails checkElementIndex.
       */
      public final void checkPositionIndex(int index, int size) {
         if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
         }
      }
   }
}
