/*
 * Robolectric tests that drive the app's screens through Host: a movie section's search either
 * starts the player or shows a dialog naming the unknown title, the notification settings switch
 * writes its state to AppPrefs, and push messages become notifications. Host.reset runs before
 * each test. The push and text helpers let one test send several messages and read back what each
 * one showed.
 */
package com.priletia.watch.movies.free.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.priletia.watch.movies.free.online.base.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.MoviesFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void reset() {
        // Runs before every test, so each test starts from whatever state Host.reset sets up.
        Host.reset();
    }

    /**
     * Needs a MoviesFragment in R.id.container, or the cast fails; the search is triggered by
     * clicking the button, not by submitting the field.
     */
    private static void search(MainActivity home, String title) {
        MoviesFragment movies = (MoviesFragment) home.getFragmentManager().findFragmentById(R.id.container);
        movies.searchField.setText(title);
        movies.getView().findViewById(R.id.search_button).performClick();
    }

    @Test
    public void aSectionPlaysAFoundTitleAndNamesAnUnknownOne() {
        MainActivity home = Host.home(6);
        home.openSection(1);
        // Idles before the search so the fragment opened by openSection can be in the container
        // when search looks it up.
        Host.idle();
        // The title has spaces around it and is still expected to match; the started intent
        // carries the video's URL in its "code" extra.
        search(home, " city stories ");
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals("https://videos.example.com/city-stories-1.mp4", player.getStringExtra("code"));
        assertTrue(Host.start(player) instanceof VideoPlayerActivity);

        // Neither the empty search nor the unknown title may start an activity; the latest
        // dialog's text must quote the unknown title.
        search(home, "");
        search(home, "The Long Night");
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString().contains("'The Long Night'"));
    }

    @Test
    public void theSettingsSwitchStoresTheChoice() {
        // Turned on first, so the switch must open in the checked state.
        AppPrefs.setNotificationsEnabled(RuntimeEnvironment.getApplication(), true);
        NotificationsActivity settings = Host.start(new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class));
        Switch toggle = settings.findViewById(R.id.switch_notifications);
        assertTrue(toggle.isChecked());
        toggle.setPressed(true);
        toggle.performClick();
        assertFalse(AppPrefs.isNotificationsEnabled(settings));
        // Turning the choice back on must also ask for a permission with request code 120 and
        // toast the success_change string.
        toggle.performClick();
        assertTrue(AppPrefs.isNotificationsEnabled(settings));
        assertEquals(120, shadowOf(settings).getLastRequestedPermission().requestCode);
        assertEquals(settings.getString(R.string.success_change), ShadowToast.getTextOfLatestToast());
        // Navigating up must be handled and must finish the screen.
        assertTrue(settings.onNavigateUp());
        assertTrue(settings.isFinishing());
    }

    /**
     * Takes extras as key/value pairs, so an odd count throws at data[i + 1]. Reads the
     * notification with id 0 and then cancels all, so the next call never sees an earlier one;
     * returns null when the message posted nothing.
     */
    private static Notification push(String... data) {
        Intent message = new Intent();
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(0);
        manager.cancelAll();
        return shown;
    }

    /**
     * Inflates the notification's custom content view and reads the text shown in its R.id.text.
     */
    private static String text(Notification notification) {
        View view = notification.contentView.apply(RuntimeEnvironment.getApplication(), null);
        return ((TextView) view.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void pushMessagesShowNotificationsThatOpenTheLauncher() {
        // Before notifications are enabled a news message shows nothing; after that, a message
        // with no type still shows nothing.
        assertNull(push("type", "news"));
        AppPrefs.setNotificationsEnabled(RuntimeEnvironment.getApplication(), true);
        assertNull(push());
        // The first basic message shows notification_0 and a second one shows nothing, while a
        // news message shows its own title.
        Notification first = push("type", "basic");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_0), text(first));
        assertNull(push("type", "basic"));
        assertEquals("Hello", text(push("type", "news", "title", "Hello")));
        Notification third = push("type", "offer");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_4), text(third));
        // Tapping the offer notification must open SplashNewActivity.
        Intent tap = shadowOf(third.contentIntent).getSavedIntent();
        assertEquals(SplashNewActivity.class.getName(), tap.getComponent().getClassName());
    }
}
