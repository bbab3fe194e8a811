/*
 * Lambda base that records its arity. toString renders the lambda through LambdaFormatter only
 * when there is no completion continuation, and otherwise uses the inherited text.
 */
package unnamed;

public abstract class ArityLambda extends LambdaBase implements Arity {
   public final int arity;

   public ArityLambda(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String text;
      if (this.getCompletion() == null) {
         text = LambdaFormatter.renderLambdaToString(this);
         ChecksKt.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
      } else {
         text = super.toString();
      }

      return text;
   }
}
