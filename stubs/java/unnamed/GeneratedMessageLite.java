// Stands in for the protobuf-lite message base. Messages answer dynamicMethod codes: 1 is-initialized,
// 2 set-initialized, 3 message info, 4 new mutable instance, 5 new builder, 6 default instance, 7 parser.
// The message-info strings (pruned here) are kept as handed in and decoded by nothing: without that
// schema, parsing reads no field, so parsePartialFrom returns a new instance holding the defaults.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite implements MessageLiteOrBuilder, Cloneable {

    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;
    static final int GET_DEFAULT_INSTANCE = 6;

    private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    protected static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    protected static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    protected static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, ByteInput input,
            ExtensionRegistry extensionRegistry) {
        return defaultInstance.newMutableInstance();
    }

    protected final MessageBase createBuilder() {
        return (MessageBase) dynamicMethod(NEW_BUILDER, null, null);
    }

    final GeneratedMessageLite newMutableInstance() {
        return (GeneratedMessageLite) dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }

    final GeneratedMessageLite copy() {
        try {
            return (GeneratedMessageLite) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
