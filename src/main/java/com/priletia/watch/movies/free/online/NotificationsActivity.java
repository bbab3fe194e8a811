/*
 * Shows a single switch that mirrors AppPrefs.isNotificationsEnabled and writes user toggles back
 * through AppPrefs.setNotificationsEnabled, confirming each change with a toast. On Android 13 and
 * later, switching on also asks for the POST_NOTIFICATIONS runtime permission if it is not yet
 * granted.
 */
package com.priletia.watch.movies.free.online;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.PermissionRequester;
import unnamed.ContextCompat;

public class NotificationsActivity extends BaseActivity {
    public Switch notificationSwitch;
    /**
     * Request code sent with the POST_NOTIFICATIONS request from the switch listener.
     */
    public final int permissionRequestCode = 120;

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow to the same back handling, returning true to mark the event
        // consumed.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        getSupportActionBar().setTitle(getString(R.string.settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        notificationSwitch = findViewById(R.id.switch_notifications);
        // Set before the listener is attached, so this initial state is not reported to the
        // listener.
        notificationSwitch.setChecked(AppPrefs.isNotificationsEnabled(this));

        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to changes made by the user, not programmatic ones
                if (buttonView.isPressed()) {
                    if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(NotificationsActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            PermissionRequester.request(NotificationsActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, permissionRequestCode);
                        }
                    }
                    // The preference takes isChecked right away, whether or not a permission
                    // dialog was just opened; switching off simply writes false.
                    AppPrefs.setNotificationsEnabled(NotificationsActivity.this, isChecked);
                    Toast.makeText(NotificationsActivity.this, getString(R.string.success_change), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
