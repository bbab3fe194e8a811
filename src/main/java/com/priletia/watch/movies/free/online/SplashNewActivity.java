package com.priletia.watch.movies.free.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AppPrefs;
import unnamed.RemoteConfig;

/**
 * The launcher: loads the remote config, stores the values the screens read, and opens onboarding
 * until it is completed, then the home menu.
 */
public class SplashNewActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        remoteConfig.setDefaults(this, R.xml.remote_config_defaults);
        getSharedPreferences("APP_PREFERENCE", MODE_PRIVATE).edit()
                .putInt("ads", (int) remoteConfig.getLong("ads"))
                .putString("moviesNews", remoteConfig.getString("news"))
                .apply();
        Class<?> next = AppPrefs.isOnboardingCompleted(this) ? MainActivity.class : OnboardingActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
