// Stands in for the Google Mobile Ads SDK's InterstitialAd: a placeholder that closes as soon as it is shown.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j01 {
    public final String adUnitId;
    public up0 callback;

    j01(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial for the ad unit; the callback answers later on the main looper. */
    public static void b(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback loadCallback) {
        LoadAdError.answer(adUnitId, new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadCallback.a(error);
            }
        }, () -> loadCallback.b(new j01(adUnitId)));
    }

    public void c(up0 callback) {
        this.callback = callback;
    }

    /** Shows the ad: it reports shown and impression, then dismissed as it closes. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.e();
                callback.d();
                callback.b();
            }
        });
    }
}
