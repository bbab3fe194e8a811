/*
 * Enum whose toString returns each constant's label rather than its name, so MOBILE prints as
 * mobile.
 */
package unnamed;

public enum NetworkType {
   CTV(""),
   MOBILE("mobile"),
   OTHER("other");

   public final String label;

   private NetworkType(String label) {
      this.label = label;
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
