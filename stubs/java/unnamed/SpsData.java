// Stands in for the media library's parsed H.265 sequence parameter set.
package unnamed;

public final class SpsData {
    public int generalProfileSpace;
    public boolean generalTierFlag;
    public int generalProfileIdc;
    public int generalProfileCompatibilityFlags;
    /** The six bytes of general constraint flags. */
    public final int[] constraintBytes = new int[6];
    public int generalLevelIdc;
    public int chromaFormatIdc;
    /** Width and height less the conformance window. */
    public int width;
    public int height;
    public int bitDepthLumaMinus8;
    public int bitDepthChromaMinus8;
    public float pixelWidthHeightRatio = 1;
    /** MediaFormat colour values, -1 when not given. */
    public int colorSpace = -1;
    public int colorRange = -1;
    public int colorTransfer = -1;
}
