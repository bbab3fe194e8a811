// Stands in for the media library's RendererCapabilities.
package unnamed;

public interface RendererSupport {
    String getName();

    int getTrackType();

    /** Support level in the low three bits (4 handled, 3 exceeds capabilities) and adaptive bits 0x18. */
    int supportsFormat(Format format);

    /** How the renderer adapts between tracks of different MIME types (0, 8 or 16). */
    int getAdaptiveSupport();
}
