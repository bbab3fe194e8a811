// Stands in for the Google Mobile Ads SDK's MobileAds.initialize: the stand-in needs no set-up.
package unnamed;

import android.content.Context;

public final class AdsInitializer {

    public static void initialize(Context context) {
    }
}
