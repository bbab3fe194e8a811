package unnamed;

public final class ValueConsumer implements ResultCallback {
   public final Target _target;
   public final Source _value;

   public ValueConsumer(Target _target, Source _value) {
      this._target = _target;
      this._value = _value;
   }

   @Override
   public final void accept(Object observer) {
      ((Receiver)observer).receive(this._target, this._value);
   }
}
