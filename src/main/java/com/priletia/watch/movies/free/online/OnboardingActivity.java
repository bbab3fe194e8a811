/*
 * Runs a three-page onboarding pager. Its skip button stays invisible until a remote-configured
 * adaptive banner ad loads or fails, or fades in at once when the show_banner flag is off. The
 * banner is requested only after the ad container's first layout pass, so its measured width can
 * size the ad. The adView field is then paused, resumed and destroyed with the activity. When
 * onboarding ends, the completed flag is saved, and on Android 13 and later without notification
 * permission a custom dialog offers to request it; every path ends in openMainActivity, which
 * starts MainActivity and finishes this one.
 */
package com.priletia.watch.movies.free.online;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdLoadListener;
import unnamed.AdRequest;
import unnamed.AppPrefs;
import unnamed.BannerAdView;
import unnamed.OnboardingPage;
import unnamed.PagerActivity;
import unnamed.PermissionRequester;
import unnamed.RemoteConfig;
import unnamed.LoadAdError;
import unnamed.AdSize;
import unnamed.ContextCompat;

/**
 * Onboarding activity.
 */
public class OnboardingActivity extends PagerActivity {
    /**
     * A final field set to a constant, so it can serve as a case label in
     * onRequestPermissionsResult.
     */
    public final int notificationRequestCode = 112;
    /**
     * Flipped once by loadAdIfNeeded so repeated layout passes issue only one banner request.
     */
    public AtomicBoolean adRequested = new AtomicBoolean(false);
    public FirebaseAnalytics analytics;
    public RemoteConfig remoteConfig;
    public FrameLayout adContainer;
    public Button skipButton;
    /**
     * Null until loadBannerAd runs, which is why the lifecycle methods check it; it is never
     * created when show_banner is false.
     */
    public BannerAdView adView;

    /**
     * Static entry point used by the ad listener's load and fail callbacks to fade in the skip
     * button of the enclosing activity.
     */
    public static void revealSkipButton(OnboardingActivity activity) {
        activity.fadeInSkipButton();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public final void loadBannerAd() {
        adView = new BannerAdView(this);
        // The skip button appears once the ad request settles either way, so a failed load still
        // lets the user skip.
        adView.setAdListener(new AdLoadListener() {
            @Override
            public void onAdClosed() {
                System.out.println("frtest: onAdClosed");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                System.out.println("frtest: onAdFailedToLoad " + adError.toString());
                OnboardingActivity.revealSkipButton(OnboardingActivity.this);
            }
            @Override
            public void onAdLoaded() {
                System.out.println("frtest: onAdLoaded");
                OnboardingActivity.revealSkipButton(OnboardingActivity.this);
            }
            @Override
            public void onAdOpened() {
                System.out.println("frtest: onAdOpened");
            }
            @Override
            public void onAdClicked() {
                Bundle params = new Bundle();
                // Clicks and impressions are logged to Firebase Analytics as i_click and i_view
                // with empty parameter bundles.
                analytics.logEvent("i_click", params);
            }

            @Override
            public void onAdImpression() {
                Bundle params = new Bundle();
                analytics.logEvent("i_view", params);
            }
        });

        adView.setAdUnitId(remoteConfig.getString("banner_id"));
        adView.setAdSize(computeAdSize());
        Bundle bundle = new Bundle();
        // Network extras sent through the AdMob adapter, asking for a collapsible banner anchored
        // at the bottom.
        bundle.putString("collapsible", "bottom");

        // Clearing first keeps at most one ad view in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest
                .Builder()
                .addNetworkExtras(AdMobAdapter.class, bundle)
                .build();
        adView.loadAd(adRequest);
    }

    public final void setupAdContainer() {
        adContainer = findViewById(R.id.ad_view_container);
        // The listener stays registered and fires on each layout pass; loadAdIfNeeded lets only
        // the first one load the banner, by which time the container has a width for
        // computeAdSize.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> loadAdIfNeeded());
    }

    private void loadAdIfNeeded() {
        // getAndSet returns the old value and stores true atomically, so only the call that finds
        // false proceeds.
        if (!adRequested.getAndSet(true)) {
            loadBannerAd();
        }
    }

    /**
     * Converts the container's pixel width to density-independent pixels for an anchored adaptive
     * banner in the current orientation.
     */
    public final AdSize computeAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The integer cast truncates: a 1080-pixel container at density 2.75 gives 392.7, so 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size for that width and return it for setting on the ad view.
        System.out.println("frtest: " + AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public final void fadeInSkipButton() {
        // Animates only toward an end alpha of 1, starting from the current value, which onCreate
        // sets to 0.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(skipButton,
                "alpha", 1f);
        fadeIn.setDuration(500); // milliseconds
        fadeIn.start();
    }

    /**
     * onCreate: create and show onboarding screens.
     *
     * @param savedInstanceState saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnboardingPage page1 = new OnboardingPage(
                getResources().getString(R.string.onboarding_1_title),
                getResources().getString(R.string.onboarding_1_description),
                R.drawable.onboarding_1_image
        );
        OnboardingPage page2 = new OnboardingPage(
                getResources().getString(R.string.onboarding_2_title),
                getResources().getString(R.string.onboarding_2_description),
                R.drawable.onboarding_2_image
        );
        OnboardingPage page3 = new OnboardingPage(
                getResources().getString(R.string.onboarding_3_title),
                getResources().getString(R.string.onboarding_3_description),
                R.drawable.onboarding_3_image
        );

        List<OnboardingPage> pages = new ArrayList<>();
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);

        setPages(pages);

        skipButton = findViewById(R.id.btn_skip);
        // Hidden at start; fadeInSkipButton reveals it later, either after the banner settles or
        // straight away when banners are off.
        skipButton.setAlpha(0);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int percent = 50;
        // Pager height is percent of the screen height: 50% of 2400 pixels gives 1200.0, cast to
        // 1200 below.
        double height=(percent*metrics.heightPixels)/(double)100.0;
        ViewPager pager = findViewById(R.id.vp_pager);
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        params.height = (int) height;
        pager.setLayoutParams(params);

        remoteConfig = RemoteConfig.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);

        // show_banner from remote config decides whether the skip button waits for an ad or
        // appears immediately.
        if (remoteConfig.getBoolean("show_banner")) {
            setupAdContainer();
        } else {
            fadeInSkipButton();
        }
    }

    /**
     * onOnboardingFinished: set OnBoardingFinished flag to true, ask for notifications permission and open main activity.
     */
    @Override
    public void onOnboardingFinished() {
        // Saved before any permission handling, so the completed flag is set even if the user
        // leaves at the dialog.
        AppPrefs.setOnboardingCompleted(this, true);
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); below that,
        // or when it is already granted, notifications are marked enabled and the main activity
        // opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                Dialog dialog = new Dialog(OnboardingActivity.this);
                dialog.setContentView(R.layout.dialog_custom);

                TextView text = dialog.findViewById(R.id.text);
                text.setText(getString(R.string.onboarding_notifications));

                ImageView image = dialog.findViewById(R.id.image);
                image.setImageResource(R.drawable.noti_5);

                Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialogAndRequestPermission(dialog, v);
                    }
                });

                LinearLayout exitBtn = dialog.findViewById(R.id.close);
                exitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the dialog opens the main activity without writing the
                        // notifications preference.
                        dismissDialogAndContinue(dialog, v);
                    }
                });

                dialog.show();
            } else {
                AppPrefs.setNotificationsEnabled(this, true);
                openMainActivity();
            }
        } else {
            AppPrefs.setNotificationsEnabled(this, true);
            openMainActivity();
        }
    }

    /**
     * Dismiss dialog and request permission for notifications.
     *
     * @param dialog dialog
     * @param v      view
     */
    private void dismissDialogAndRequestPermission(final Dialog dialog, final View v) {
        dialog.dismiss();
        // The main activity is opened from onRequestPermissionsResult once the user answers, not
        // here.
        PermissionRequester.request(OnboardingActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode);
    }

    /**
     * Dismiss dialog and continue.
     *
     * @param dialog dialog
     * @param v      view
     */
    private void dismissDialogAndContinue(final Dialog dialog, final View v) {
        dialog.dismiss();
        openMainActivity();
    }

    /**
     * Callback for request permissions result.
     *
     * @param requestCode  request code
     * @param permissions  permissions
     * @param grantResults grant results
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case notificationRequestCode:
                // grantResults can be empty when the request is interrupted; the length check then
                // stores false instead of throwing.
                AppPrefs.setNotificationsEnabled(this, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                openMainActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Open main activity.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(OnboardingActivity.this, MainActivity.class);
        // Marks the intent with isFromOnboarding set to true for the receiving activity.
        intent.putExtra("isFromOnboarding", true);
        startActivity(intent);
        // finish removes onboarding from the back stack, so going back from the main screen does
        // not return here.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
