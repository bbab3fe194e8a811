// Stands in for the media library's CompositeSequenceableLoaderFactory: one loader over many.
package unnamed;

public interface jq {
    g72 a(g72[] loaders);
}
