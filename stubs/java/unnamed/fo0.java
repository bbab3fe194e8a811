// Stands in for the media library's Format: what one track holds, built by FormatBuilder.
package unnamed;

public final class fo0 implements Cloneable {
    public final String id;
    public final String sampleMimeType;
    public final int bitrate;
    /** DRM initialization data, or null. */
    public final Object B;
    public int cryptoType;

    fo0(FormatBuilder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.bitrate = builder.bitrate;
        this.B = builder.drmInitData;
        this.cryptoType = builder.cryptoType;
    }

    /** A copy with the given crypto type. */
    public fo0 c(int cryptoType) {
        try {
            fo0 copy = (fo0) clone();
            copy.cryptoType = cryptoType;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
