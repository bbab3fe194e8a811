// Stands in for the media library's TransferListener.
package unnamed;

public interface TransferListener {
}
