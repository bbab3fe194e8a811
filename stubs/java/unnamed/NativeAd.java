// Stands in for the Google Mobile Ads SDK's NativeAd: a placeholder ad whose texts name its ad unit.
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public final String adUnitId;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public CharSequence getHeadline() {
        return "Ad: " + adUnitId;
    }

    public String getBody() {
        return "A placeholder ad served for " + adUnitId + ".";
    }

    public String getCallToAction() {
        return "Open";
    }

    /** The placeholder has no icon. */
    public Image getIcon() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
