/*
 * Builder over a Message that starts from its default instance. Each mutator calls ensureMutable
 * before changing the held instance, and getCount reads straight from that instance.
 */
package unnamed;

public final class MessageBuilder extends MessageBase implements MessageOrBuilder {
   public MessageBuilder(MessageMarker marker) {
      super(Message.getDefaultInstance());
   }

   public final int getCount() {
      return ((Message)this.instance).getCount();
   }

   public final MessageBuilder setItem(ItemBuilder builder) {
      this.ensureMutable();
      Message.setItem((Message)this.instance, builder.build());
      return this;
   }

   public final MessageBuilder clearItem() {
      this.ensureMutable();
      Message.clearItem((Message)this.instance);
      return this;
   }
}
