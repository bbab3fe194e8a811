// Stands in for protobuf-lite's extension registry.
package unnamed;

public interface ExtensionRegistry {
}
