// Stands in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: a failed (a) or loaded (b) interstitial.
package unnamed;

public interface InterstitialLoadCallback {

    void a(LoadAdError error);

    void b(Object ad);
}
