// Stands in for a source builder, handed in: copied, then given named components.
package unnamed;

public interface SourceBuilder {
    SourceBuilder copy();

    void register(String name, SourceComponent component);
}
