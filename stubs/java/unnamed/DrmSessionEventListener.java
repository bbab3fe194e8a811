// Stands in for the media library's DrmSessionEventListener and its event dispatcher.
package unnamed;

public interface DrmSessionEventListener {
    interface EventDispatcher {
    }
}
