// Stands in for a factory of source builders for a component.
package unnamed;

public interface SourceFactory {
    SourceBuilder createSource(SourceComponent component);
}
