// Stands in for ProtoConfig's generated protobuf-lite builder.
package unnamed;

public final class ProtoConfigBuilder extends MessageBase {

    public ProtoConfigBuilder(MessageMarker marker) {
        super(ProtoConfig.getDefaultInstance());
    }
}
