// Stands in for protobuf-lite's marker of messages and their builders.
package unnamed;

public interface MessageLiteOrBuilder {
}
