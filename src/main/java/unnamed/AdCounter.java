package unnamed;

/**
 * Counts menu and step taps toward the next interstitial (MainActivity.showInterstitialIfDue).
 */
public final class AdCounter {
    public static int count = 1;
}
