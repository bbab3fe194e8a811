// Stands in for the media library's ColorInfo.Builder.
package unnamed;

public final class ColorInfoBuilder {
    private int colorSpace = -1;
    private int colorRange = -1;
    private int colorTransfer = -1;
    private int lumaBitdepth = -1;
    private int chromaBitdepth = -1;

    public ColorInfoBuilder setColorSpace(int colorSpace) {
        this.colorSpace = colorSpace;
        return this;
    }

    public ColorInfoBuilder setColorRange(int colorRange) {
        this.colorRange = colorRange;
        return this;
    }

    public ColorInfoBuilder setColorTransfer(int colorTransfer) {
        this.colorTransfer = colorTransfer;
        return this;
    }

    public ColorInfoBuilder setLumaBitdepth(int lumaBitdepth) {
        this.lumaBitdepth = lumaBitdepth;
        return this;
    }

    public ColorInfoBuilder setChromaBitdepth(int chromaBitdepth) {
        this.chromaBitdepth = chromaBitdepth;
        return this;
    }

    /**
     * The built ColorInfo carries no HDR static info, which ColorInfo.Builder can also set.
     */
    public ColorInfo build() {
        return new ColorInfo(colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth);
    }
}
