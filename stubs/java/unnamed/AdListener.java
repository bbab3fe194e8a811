// Stands in for the Google Mobile Ads SDK's AdListener: ad lifecycle callbacks, each empty unless overridden.
package unnamed;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
