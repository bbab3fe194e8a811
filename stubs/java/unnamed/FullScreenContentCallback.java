// Stands in for the Google Mobile Ads SDK's FullScreenContentCallback: an interstitial's clicks,
// dismissal, failure to show, impression and showing.
package unnamed;

public interface FullScreenContentCallback {

    void onAdClicked();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdShowError error);

    void onAdImpression();

    void onAdShowedFullScreenContent();
}
