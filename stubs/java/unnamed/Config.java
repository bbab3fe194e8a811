// Stands in for the protobuf-lite config message that Settings holds (ServiceComponent hands it out too).
package unnamed;

public final class Config extends GeneratedMessageLite {

    private static final Config DEFAULT_INSTANCE = new Config();

    static {
        registerDefaultInstance(Config.class, DEFAULT_INSTANCE);
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == NEW_MUTABLE_INSTANCE ? new Config() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }
}
