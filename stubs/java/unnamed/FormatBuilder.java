// Stands in for the media library's Format.Builder: builds a Format.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FormatBuilder {
    String id;
    String sampleMimeType;
    int bitrate = -1;
    String codecs;
    int width = -1;
    int height = -1;
    float pixelWidthHeightRatio = 1;
    ColorInfo colorInfo;
    List<byte[]> initializationData = Collections.emptyList();
    Object drmInitData;
    /**
     * No setter for this, unlike the library's Format.Builder, which has setCryptoType.
     */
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

    public FormatBuilder setCodecs(String codecs) {
        this.codecs = codecs;
        return this;
    }

    public FormatBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public FormatBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public FormatBuilder setPixelWidthHeightRatio(float pixelWidthHeightRatio) {
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        return this;
    }

    public FormatBuilder setColorInfo(ColorInfo colorInfo) {
        this.colorInfo = colorInfo;
        return this;
    }

    /**
     * A null list stays null here; the library's Format gives an empty list instead.
     */
    public FormatBuilder setInitializationData(List<byte[]> initializationData) {
        this.initializationData = initializationData;
        return this;
    }

    public Format build() {
        return new Format(this);
    }
}
