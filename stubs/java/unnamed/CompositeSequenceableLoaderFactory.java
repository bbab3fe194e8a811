// Stands in for the media library's CompositeSequenceableLoaderFactory: one loader over many.
package unnamed;

public interface CompositeSequenceableLoaderFactory {
    SequenceableLoader a(SequenceableLoader[] loaders);
}
