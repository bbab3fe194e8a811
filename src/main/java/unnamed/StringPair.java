package unnamed;

public class StringPair {
   public final String first;
   public final String second;

   public StringPair(String f, String s) {
      this.first = f;
      this.second = s;
   }
}
