// Stands in for the media library's source of extra request headers.
package unnamed;

public interface HeaderSource {
    HeaderMap getHeaders();
}
