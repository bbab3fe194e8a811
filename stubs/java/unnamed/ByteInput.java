// Stands in for protobuf-lite's serialized input (nothing reads it: see GeneratedMessageLite).
package unnamed;

public interface ByteInput {
}
