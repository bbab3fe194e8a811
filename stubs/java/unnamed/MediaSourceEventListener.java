// Stands in for the media library's MediaSourceEventListener and its event dispatcher.
package unnamed;

public interface MediaSourceEventListener {
    interface EventDispatcher {
    }
}
