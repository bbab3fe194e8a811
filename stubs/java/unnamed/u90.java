// Stands in for the media library's DrmSessionManager: the crypto type for a format.
package unnamed;

public interface u90 {
    int f(fo0 format);
}
