// Stands in for the media library's TrackEncryptionBox of a protected track.
package unnamed;

public final class TrackEncryption {
}
