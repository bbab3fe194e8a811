/*
 * Checks start-up with Robolectric. A first launch goes from the splash screen to onboarding.
 * Finishing it, by skip and closing the dialog or by next through every page and granting
 * notifications, stores preferences and opens the home menu. A later launch goes straight to the
 * home menu. The banner test expects one ad view sized in dp from its container, requested as
 * collapsible at the bottom, kept across a relayout, and logging a view and then a click.
 */
package com.priletia.watch.movies.free.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.BannerAdView;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void reset() {
        Host.reset();
    }

    @Test
    public void firstStartOpensOnboardingAndLaterStartsOpenTheHomeMenu() {
        // Following the splash screen on a fresh install is expected to reach onboarding.
        OnboardingActivity onboarding = Host.follow(Host.start(Host.launcher()));
        onboarding.findViewById(R.id.btn_skip).performClick();
        // Skip shows a dialog, and closing it is expected to mark onboarding completed.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(AppPrefs.isOnboardingCompleted(onboarding));
        assertTrue(Host.follow(onboarding) instanceof MainActivity);

        // A second launch with the completed flag set is expected to skip onboarding.
        assertTrue(Host.follow(Host.start(Host.launcher())) instanceof MainActivity);
    }

    @Test
    public void onboardingPagesTheSkipButtonAndTheNotificationsQuestion() {
        OnboardingActivity onboarding = Host.follow(Host.start(Host.launcher()));
        ViewPager pager = onboarding.findViewById(R.id.vp_pager);
        assertEquals(3, pager.getChildCount());
        // The pager is expected to be half the screen height.
        assertEquals(onboarding.getResources().getDisplayMetrics().heightPixels / 2, pager.getLayoutParams().height);
        // After 1 s of main-looper time, the skip button is expected to be fully opaque.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, onboarding.skipButton.getAlpha(), 0);

        onboarding.findViewById(R.id.btn_next).performClick();
        onboarding.findViewById(R.id.btn_next).performClick();
        // Two presses move from page 0 to page 2, the last of three, so the third press finishes
        // and asks about notifications.
        assertEquals(2, pager.getCurrentItem());
        onboarding.findViewById(R.id.btn_next).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        question.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(onboarding).getLastRequestedPermission().requestedPermissions[0]);
        // Delivering the grant is what sets the notifications preference and lets the next
        // activity start.
        onboarding.onRequestPermissionsResult(112, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppPrefs.isNotificationsEnabled(onboarding));
        assertTrue(Host.follow(onboarding) instanceof MainActivity);
    }

    @Test
    public void theBannerLoadsOnceSizedToItsContainerAndLogsViewsAndClicks() {
        MainActivity home = Host.home(6);
        FrameLayout container = home.findViewById(R.id.ad_view_container);
        BannerAdView banner = (BannerAdView) container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        // The ad width is in dp: the container's pixels divided by density and cast down, so 1080
        // px at density 2.625 gives 411.
        assertEquals((int) (container.getWidth() / home.getResources().getDisplayMetrics().density), banner.adSize.width);
        assertEquals("bottom", banner.request.networkExtras.get(AdMobAdapter.class).getString("collapsible"));
        // A new layout pass must neither add nor replace the banner; the same instance stays the
        // only child.
        container.requestLayout();
        Host.idle();
        assertTrue(banner == container.getChildAt(0));
        banner.getChildAt(0).performClick();
        // Exact equality means the view and then the click were logged, and no other
        // FirebaseAnalytics events.
        assertEquals(java.util.List.of("i_view", "i_click"), Host.logged());
    }
}
