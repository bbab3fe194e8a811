// Stands in for the media library's DrmSessionManager: the crypto type for a format.
package unnamed;

public interface DrmSessionManager {
    int f(Format format);
}
