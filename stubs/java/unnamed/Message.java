// Stands in for the protobuf-lite message that MessageBuilder builds: an item and a count.
package unnamed;

public final class Message extends GeneratedMessageLite {

    private static final Message DEFAULT_INSTANCE = new Message();

    static {
        registerDefaultInstance(Message.class, DEFAULT_INSTANCE);
    }

    private Item item_;
    private int count_;

    public static Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setItem(Message message, Item value) {
        value.getClass();
        message.item_ = value;
    }

    static void clearItem(Message message) {
        message.item_ = null;
    }

    public boolean hasItem() {
        return item_ != null;
    }

    public int getCount() {
        return count_;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == NEW_MUTABLE_INSTANCE ? new Message()
                : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }
}
