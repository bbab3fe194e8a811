// Stands in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: a failed or loaded interstitial.
package unnamed;

public interface InterstitialLoadCallback {

    void onAdFailedToLoad(LoadAdError error);

    void onAdLoaded(InterstitialAd ad);
}
