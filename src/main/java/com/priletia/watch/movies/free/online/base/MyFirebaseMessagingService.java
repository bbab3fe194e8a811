/*
 * Turns incoming Firebase Cloud Messaging data messages into a custom notification that opens
 * SplashNewActivity. onMessageReceived filters on the data map and the notifications setting, uses
 * a counter stored through AppPrefs to decide whether to show, and then increments that counter.
 * showNotification builds the channel, the tap intent and the notification, and createRemoteViews
 * fills the custom layout. The counter is read inside createRemoteViews before it is incremented,
 * so the image and fallback text follow the count at which the message was shown.
 */
package com.priletia.watch.movies.free.online.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.priletia.watch.movies.free.online.R;
import com.priletia.watch.movies.free.online.SplashNewActivity;

import unnamed.AppPrefs;
import unnamed.NotificationBuilderCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Any exception from handling the message is caught and printed, so a failure drops this
        // message without throwing out of the callback.
        try {
            System.out.println("frtest received");
            if (message.getData() == null || message.getData().size() == 0) {
                System.out.println("frtest received null");
                return;
            } else {
                // When notifications are disabled the counter is left unchanged, so messages
                // received then do not affect the alternation.
                if (AppPrefs.isNotificationsEnabled(this)) {
                    // "basic" messages are only shown on every second received message
                    if (AppPrefs.getCount(this) % 2 == 0 || !"basic".equals(message.getData().get("type"))) {
                        showNotification(message.getData().get("type"), message.getData().get("title"));
                    }
                    // The counter goes up for every message that passes the enabled check, whether
                    // shown or not, and only after showNotification, whose layout reads the old
                    // value. Example: basic messages at counts 0, 1 and 2 are shown, skipped and
                    // shown, leaving the count at 3.
                    AppPrefs.setCount(this, AppPrefs.getCount(this) + 1);
                }
            }
        } catch (Exception e) {
            System.out.println("@@@@ frtest: " + e.toString());
        }
    }

    public void showNotification(String type, String notificationText) {

        // Each type gets its own channel id, made of the app name, an underscore and the type; a
        // null type yields the suffix null through string concatenation.
        String id = getString(R.string.app_name) + "_" + type;
        String name = getString(R.string.app_name);

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The mask keeps the low 28 bits of the clock, so the request code is a non-negative int
        // that differs between calls made in different milliseconds.
        int requestID = (int) (System.currentTimeMillis() & 0xfffffffL);
        if (notificationManager.getNotificationChannel(id) == null) {
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationBuilderCompat.Builder mBuilder = new NotificationBuilderCompat.Builder(this, id);
        PendingIntent pending;

        Intent resultIntent = new Intent(this, SplashNewActivity.class);
        resultIntent.putExtra("type", type);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pending = PendingIntent.getActivity(this, requestID, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setSmallIcon(R.drawable.launcher)
                .setContentTitle(getString(R.string.app_name))
                .setColor(Color.WHITE)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .setCustomContentView(createRemoteViews(type, notificationText));

        Notification notification = mBuilder.build();
        // The notification id is the constant 0, so each new notification replaces the one still
        // showing.
        notificationManager.notify(0, notification);
    }

    public final RemoteViews createRemoteViews(String typeCode, String notificationText) {
        String bodyText;
        RemoteViews remoteViews;
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
        // The image follows the counter modulo 10: remainders 0, 2, 4 and 6 pick noti_1 to noti_4,
        // and every other remainder picks noti_5. Example: count 12 gives remainder 2 and noti_2,
        // while an odd count, possible for non-basic messages, gives noti_5.
        remoteViews.setImageViewResource(R.id.imagenotileft, AppPrefs.getCount(this) % 10 == 0 ? R.drawable.noti_1 :
                AppPrefs.getCount(this) % 10 == 2 ? R.drawable.noti_2 :
                        AppPrefs.getCount(this) % 10 == 4 ? R.drawable.noti_3 :
                                AppPrefs.getCount(this) % 10 == 6 ? R.drawable.noti_4 :
                                        R.drawable.noti_5
        );
        // The resource strings are used only when the data carried no title, and they are chosen
        // by the same remainder mapping as the image.
        if (notificationText == null) {
            bodyText = AppPrefs.getCount(this) % 10 == 0 ?
                    getResources().getString(R.string.notification_0) :
                    AppPrefs.getCount(this) % 10 == 2 ?
                            getResources().getString(R.string.notification_1) :
                            AppPrefs.getCount(this) % 10 == 4 ?
                                    getResources().getString(R.string.notification_2) :
                                    AppPrefs.getCount(this) % 10 == 6 ?
                                            getResources().getString(R.string.notification_3) :
                                            getResources().getString(R.string.notification_4);
        } else
            bodyText = notificationText;
        remoteViews.setTextViewText(R.id.text, bodyText);
        return remoteViews;
    }
}
