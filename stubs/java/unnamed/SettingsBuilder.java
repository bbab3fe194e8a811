// Stands in for Settings' generated protobuf-lite builder.
package unnamed;

public final class SettingsBuilder extends MessageBase implements MessageOrBuilder {

    public SettingsBuilder(MessageMarker marker) {
        super(Settings.getDefaultInstance());
    }

    public SettingsBuilder setConfig(Config value) {
        ensureMutable();
        Settings.setConfig((Settings) instance, value);
        return this;
    }

    public SettingsBuilder setValue(int value) {
        ensureMutable();
        Settings.setValue((Settings) instance, value);
        return this;
    }
}
