// Stands in for a component registered on a source builder, handed in.
package unnamed;

public interface SourceComponent {
}
