/*
 * Generated message holding a Config submessage and an int value, with a shared default instance
 * registered when the class loads. dynamicMethod answers the base class's requests by number, and
 * bit 1 of bitField0 marks whether config was set.
 */
package unnamed;

public final class Settings extends GeneratedMessage implements MessageOrBuilder {
   private static final Settings DEFAULT_INSTANCE = new Settings();
   private int bitField0;
   private Config config_;
   private int value_;

   static {
      GeneratedMessage.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
   }

   public static SettingsBuilder newBuilder() {
      return (SettingsBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Settings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Settings parseFrom(ByteInput data, ExtensionRegistry extensionRegistry) {
      // Parses with the partial parser, starting from the default instance.
      return (Settings)GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static void setConfig(Settings settings, Config value) {
      // Calling getClass on a null value throws NullPointerException, so a null config is rejected
      // before any field changes.
      value.getClass();
      settings.config_ = value;
      settings.bitField0 |= 1;
   }

   public static void setValue(Settings settings, int value) {
      settings.value_ = value;
   }

   @Override
   public final Object dynamicMethod(int id, Object arg1, Object arg2) {
      // The id is shifted down by one before dispatch: 1 returns byte 1, 3 the message info, 4 a
      // new instance, 5 a new builder and 6 the default instance, while 2 and any other id return
      // null. Example: id 4 reaches case 3.
      switch (id - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objectsToBePruned = new Object[] { "", "", "" };
            return GeneratedMessage.newMessageInfo(
                  DEFAULT_INSTANCE,
                  "",
                  objectsToBePruned
               );
         case 3:
            return new Settings();
         case 4:
            return new SettingsBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public final int getValue() {
      return this.value_;
   }

   public final Config getConfig() {
      // An unset config reads as the Config default instance rather than null.
      return this.config_ == null ? Config.getDefaultInstance() : this.config_;
   }
}
