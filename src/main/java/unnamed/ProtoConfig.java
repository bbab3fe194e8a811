/*
 * Lite protobuf message with an int flags field and a string field. The static block creates a
 * single default instance and registers it, and dynamicMethod answers the runtime's requests for
 * that instance.
 */
package unnamed;

public final class ProtoConfig
    extends GeneratedMessageLite
    implements MessageLiteOrBuilder {

  private int flags_;
  private String jsonString_ = "";
  private static final ProtoConfig DEFAULT_INSTANCE;
  static {
    ProtoConfig defaultInstance = new ProtoConfig();
    GeneratedMessageLite.registerDefaultInstance(
        ProtoConfig.class,
        defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static ProtoConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Dispatches on the operation code; unsupported operations return null.
  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // Cases are offset by one: method 1 returns 1, 3 builds message info, 4 a new message, 5 a
    // builder and 6 the default instance, while 2 and any other code return null.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            ""
          };
        String info = "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ProtoConfig();
      }
      case 4: {
        return new ProtoConfigBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }
}
