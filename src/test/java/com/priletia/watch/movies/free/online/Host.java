package com.priletia.watch.movies.free.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCounter;
import unnamed.RemoteConfig;

/** The host's part: starts the activities that the app asks for, as the system would. */
final class Host {

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashNewActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the given one started last, or returns null. */
    static <T extends Activity> T follow(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts back the remote config defaults and the app's static state, which outlive a test. */
    static void reset() {
        RemoteConfig.getInstance().setDefaults(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults);
        AdCounter.count = 1;
        MainActivity.useHighInterstitial = true;
        MainActivity.interstitialAd = null;
    }

    /** The home menu as a finished onboarding opens it, with the given "ads". */
    static MainActivity home(int ads) {
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCE", 0).edit().putInt("ads", ads)
                .putString("moviesNews", RemoteConfig.getInstance().getString("news")).commit();
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static List<String> logged() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg.split(" ")[0]);
        }
        return events;
    }
}
