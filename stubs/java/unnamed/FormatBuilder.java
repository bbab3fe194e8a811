// Stands in for the media library's Format.Builder: builds an fo0 Format.
package unnamed;

public final class FormatBuilder {
    String id;
    String sampleMimeType;
    int bitrate = -1;
    Object drmInitData;
    int cryptoType;

    public FormatBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public FormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }

    public FormatBuilder setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public FormatBuilder setDrmInitData(Object drmInitData) {
        this.drmInitData = drmInitData;
        return this;
    }

    public fo0 build() {
        return new fo0(this);
    }
}
