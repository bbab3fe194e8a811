// Stands in for protobuf-lite's message base under the name Settings uses: one type with GeneratedMessageLite.
package unnamed;

public abstract class GeneratedMessage extends GeneratedMessageLite {
}
