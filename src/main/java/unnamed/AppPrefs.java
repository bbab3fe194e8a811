/*
 * Keeps an onboarding flag, a notifications flag and a count in the private APP_PREFERENCE
 * preferences, where SplashNewActivity also stores its "ads" and "moviesNews" values; each getter
 * returns false or 0 when its key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored choices, in the APP_PREFERENCE preferences.
 */
public final class AppPrefs {

    /**
     * Every method looks the file up by name, so all of them share the same stored values.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE);
    }

    public static boolean isOnboardingCompleted(Context context) {
        return prefs(context).getBoolean("onboarding_completed", false);
    }

    public static void setOnboardingCompleted(Context context, boolean completed) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        prefs(context).edit().putBoolean("onboarding_completed", completed).apply();
    }

    public static boolean isNotificationsEnabled(Context context) {
        return prefs(context).getBoolean("notifications", false);
    }

    public static void setNotificationsEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("notifications", enabled).apply();
    }

    /** The number of push messages received while notifications were on. */
    public static int getCount(Context context) {
        return prefs(context).getInt("count", 0);
    }

    public static void setCount(Context context, int count) {
        prefs(context).edit().putInt("count", count).apply();
    }
}
