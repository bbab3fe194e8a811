// Stands in for protobuf's message-or-builder marker: one type with MessageLiteOrBuilder.
package unnamed;

public interface MessageOrBuilder extends MessageLiteOrBuilder {
}
