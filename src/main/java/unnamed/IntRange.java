/*
 * Immutable pair of int bounds, start and end.
 */
package unnamed;

public final class IntRange {
   public final int start;
   public final int end;

   public IntRange(RangeOwner owner, int start, int end) {
      this.start = start;
      this.end = end;
   }
}
