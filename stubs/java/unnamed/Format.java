// Stands in for the media library's Format: what one track holds, built by FormatBuilder.
package unnamed;

import java.util.List;

public final class Format implements Cloneable {
    public final String id;
    public final String sampleMimeType;
    public final int bitrate;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final ColorInfo colorInfo;
    public final List<byte[]> initializationData;
    /** DRM initialization data, or null. */
    public final Object drmInitData;
    /**
     * Mutable here; the library's Format keeps every field final.
     */
    public int cryptoType;

    Format(FormatBuilder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.bitrate = builder.bitrate;
        this.codecs = builder.codecs;
        this.width = builder.width;
        this.height = builder.height;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.colorInfo = builder.colorInfo;
        this.initializationData = builder.initializationData;
        this.drmInitData = builder.drmInitData;
        this.cryptoType = builder.cryptoType;
    }

    /** A copy with the given crypto type. */
    public Format c(int cryptoType) {
        try {
            Format copy = (Format) clone();
            copy.cryptoType = cryptoType;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
