// Stands in for the Google Mobile Ads SDK's NativeAdOptions: the stand-in takes the defaults.
package unnamed;

public final class NativeAdOptions {

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
