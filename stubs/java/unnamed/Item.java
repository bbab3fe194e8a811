// Stands in for the protobuf-lite item message that Message holds.
package unnamed;

public interface Item extends MessageLiteOrBuilder {
}
