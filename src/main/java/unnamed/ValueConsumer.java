/*
 * Callback that hands its stored target and value to the observer's receive method; the observer
 * must be a Receiver, or the cast throws ClassCastException.
 */
package unnamed;

public final class ValueConsumer implements ResultCallback {
   public final Target target;
   public final Source value;

   public ValueConsumer(Target target, Source value) {
      this.target = target;
      this.value = value;
   }

   @Override
   public final void accept(Object observer) {
      ((Receiver)observer).receive(this.target, this.value);
   }
}
