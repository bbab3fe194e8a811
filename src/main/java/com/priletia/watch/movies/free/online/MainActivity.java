/*
 * Hosts the app's main screen: fragments are swapped into R.id.container (home menu,
 * MoviesFragment, TutorialFragment), or other activities are started for videos and notifications.
 * Ads are driven by the "ads" shared preference and by remote config flags read in onCreate. A
 * single static interstitial is loaded, shown by showInterstitialIfDue every "ads" calls, cleared
 * when shown and reloaded when dismissed. An optional banner is created once, after the first
 * layout of its container, and is paused, resumed and destroyed with the activity. Clicks and
 * impressions from both kinds of ad are logged to Firebase Analytics as i_click and i_view.
 */
package com.priletia.watch.movies.free.online;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCounter;
import unnamed.AdLoadListener;
import unnamed.AdRequest;
import unnamed.AdShowError;
import unnamed.AdsInitializer;
import unnamed.BannerAdView;
import unnamed.HomeMenuFragment;
import unnamed.InterstitialLoadCallback;
import unnamed.LoadAdError;
import unnamed.LocaleContextWrapper;
import unnamed.MoviesFragment;
import unnamed.RemoteConfig;
import unnamed.TutorialFragment;
import unnamed.BaseActivity;
import unnamed.AdSize;
import unnamed.InterstitialAd;
import unnamed.FullScreenContentCallback;

public class MainActivity extends BaseActivity {

    /**
     * Picks between the two interstitial keys when adsHighFirstThenMid is set. It starts true, a
     * failed interstitial load sets it false, and nothing in this class sets it back, so every
     * later load uses the mid key.
     */
    public static boolean useHighInterstitial = true;
    public FirebaseAnalytics analytics;
    public RemoteConfig remoteConfig;
    public FrameLayout adViewContainer;
    public BannerAdView bannerAdView;
    /**
     * Lets the banner load only once, although the layout listener fires on every layout pass.
     */
    public AtomicBoolean layoutHandled = new AtomicBoolean(false);
    /**
     * Static, so one interstitial is shared across instances; it is null while none is loaded and
     * is cleared again once an ad is shown or fails to show.
     */
    public static InterstitialAd interstitialAd;
    public static boolean adsHighFirstThenMid;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adViewContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density and truncating. Example: a width of 0 falls
        // back to a 1080 px screen, and at density 2.75 that gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        System.out.println("frtest: "+AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void openVideoPlayer(String videoID, String title) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        // The receiving activity gets the id under "code" and the title argument under "videoUrl".
        intent.putExtra("code", videoID);
        intent.putExtra("videoUrl", title);
        startActivity(intent);
    }

    public void openSection(int index) {
        // The "ads" preference (default 6) also sets the interstitial interval. When it differs
        // from 6 and the tutorial is still flagged as needed, a tutorial dialog is shown and index
        // is ignored. Example: ads 3 with need_tutorial unset shows the dialog for any index.
        int adsCount = getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6);
        if (adsCount != 6 && getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getBoolean("need_tutorial", true)) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_custom);

            TextView dialogContent = (TextView) dialog.findViewById(R.id.text);
            dialogContent.setText(getResources().getString(R.string.tutorial_pass));
            ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.image);
            dialogIcon.setImageResource(R.drawable.book);


            LinearLayout dialogCloseText = (LinearLayout) dialog.findViewById(R.id.close);
            dialogCloseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // Create new fragment and transaction
                    Fragment newFragment = new TutorialFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // Replace whatever is in the container view with this fragment,
                    // and add the transaction to the back stack
                    transaction.replace(R.id.container, newFragment);
                    transaction.addToBackStack(null);
                    // Commit the transaction
                    transaction.commit();
                }
            });
            dialog.show();
        } else {
            // Indexes 0 and 1 both open MoviesFragment, told apart only by the movies argument;
            // any other index opens NotificationsActivity.
            if(index == 0 || index == 1) {
                // Create new fragment and transaction
                Fragment newFragment = new MoviesFragment();
                Bundle bundle = new Bundle();
                if(index == 0){
                    bundle.putBoolean("movies", true);
                } else {
                    bundle.putBoolean("movies", false);
                }
                newFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Replace whatever is in the container view with this fragment,
                // and add the transaction to the back stack
                transaction.replace(R.id.container, newFragment);
                transaction.addToBackStack(null);
                // Commit the transaction
                transaction.commit();
            } else {
                startActivity(new Intent(this, NotificationsActivity.class));
            }
        }
    }

    public void showNewsFragment(String url) {
        Fragment newFragment = new TutorialFragment();
        // TutorialFragment is reused here with the URL under "news" and added to the back stack,
        // so back returns to the previous fragment.
        Bundle bundle = new Bundle();
        bundle.putString("news", url);
        newFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Replace whatever is in the container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.container, newFragment);
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void onBackPressed() {

        // Get our remote config
        RemoteConfig remoteConfig = RemoteConfig.getInstance();

        // Determine if back presses are allowed in tutorial
        boolean isBackPermitted = remoteConfig.getBoolean("is_back_permitted");

        // Get current fragment
        Fragment curFrag = (Fragment) getFragmentManager().findFragmentById(R.id.container);

        // Back is ignored in the tutorial, though not on a news item, unless the remote flag allows it.
        if (curFrag instanceof TutorialFragment && ((TutorialFragment) curFrag).newsItem == null) {

            if (isBackPermitted) {
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        analytics = FirebaseAnalytics.getInstance(this);

        // Get remote config
        remoteConfig = RemoteConfig.getInstance();
        // Read before loadInterstitial, because it decides which remote key supplies the
        // interstitial ad unit id.
        adsHighFirstThenMid = remoteConfig.getBoolean("ads_high_first_then_mid");
        // Load the interstitial and initialize ads
        loadInterstitial();
        AdsInitializer.initialize(this);
        showHomeFragment();

        // Load banner if enabled by remote flag
        if (remoteConfig.getBoolean("show_banner")) {
            // setupBanner only registers a layout listener; the banner itself loads once the
            // container has been laid out.
            setupBanner();
        }
    }

    public static void reloadInterstitial(MainActivity m){
        // Lets the ad callbacks, which hold only MainActivity.this, start the next load.
        m.loadInterstitial();
    }

    public static InterstitialAd setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
        return ad;
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static boolean setUseHighInterstitial(boolean useHigh) {
        useHighInterstitial = useHigh;
        return useHigh;
    }

    public final void loadInterstitial(){

        // An "ads" value of 50 turns interstitials off entirely: nothing is loaded here, and
        // showInterstitialIfDue returns at once.
        if (getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6) == 50) return;

        AdRequest adRequest = new AdRequest.Builder().build();

        String adInterstitialKey = "ads_id";
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // "ads_id" is the default key. With adsHighFirstThenMid set, high_interstitial is used
        // until a load fails, and mid_interstitial after that.
        String adUnitId = remoteConfig.getString(adInterstitialKey);
        if(adsHighFirstThenMid){
            adInterstitialKey = useHighInterstitial ? "high_interstitial" : "mid_interstitial";
            adUnitId = remoteConfig.getString(adInterstitialKey);
        }

        System.out.println("GADMOB load interstitial: " + getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6) + ": " + adUnitId);
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Handle the error
                try {
                    // A failed load leaves no ad and moves later loads to the mid key. No retry
                    // starts here, so the next load comes from showInterstitialIfDue when an ad is
                    // due.
                    setInterstitialAd(null);
                    setUseHighInterstitial(false);
                } catch (Exception e) {
                    Log.d("GADMOB", "The ad failed to show exception" + e.toString());
                }
                Log.d("GADMOB", "The ad failed to load. " + adError.getMessage());


            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                handleLoadedAd(ad);
            }

            public void handleLoadedAd(InterstitialAd ad) {
                try {
                    // The loaded ad becomes the shared static ad and gets a content callback that
                    // logs clicks and impressions and handles reloading.
                    setInterstitialAd(ad);
                    getInterstitialAd().setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked(){
                                    Bundle params = new Bundle();
                                    getAnalytics(MainActivity.this).logEvent("i_click", params);
                                }
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("GADMOB", "The ad was dismissed.");
                                    // Dismissal is the point where the next interstitial is
                                    // requested.
                                    reloadInterstitial(MainActivity.this);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdShowError adError) {
                                    // Called when fullscreen content failed to show.
                                    setInterstitialAd(null);
                                    Log.d("GADMOB", "The ad failed to show.");
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when fullscreen content is shown.
                                    Bundle params = new Bundle();
                                    getAnalytics(MainActivity.this).logEvent("i_view", params);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Cleared once shown so the same ad is never shown twice; the
                                    // replacement is only requested when this one is dismissed.
                                    setInterstitialAd(null);
                                    Log.d("GADMOB", "The ad was shown.");
                                }
                            });
                } catch (Exception e) {
                    Log.d("GADMOB", "The ad failed to show exception" + e);
                }
            }

        });

    }

    public final void setupBanner() {
        adViewContainer = findViewById(R.id.ad_view_container);
        // The listener is never removed; after the first layout, loadBannerIfNeeded returns early.
        adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> loadBannerIfNeeded());
    }

    private void loadBannerIfNeeded() {
        // getAndSet checks and sets the flag in one atomic step, so only the first layout pass
        // gets through.
        if (layoutHandled.getAndSet(true)) {
            return;
        }
        loadBannerAd();
    }

    public final void loadBannerAd() {

        bannerAdView = new BannerAdView(this);
        bannerAdView.setAdListener(new AdLoadListener() {
            @Override
            public void onAdClosed() {
                System.out.println("frtest: onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                System.out.println("frtest: onAdFailedToLoad "+adError.toString());
            }

            @Override
            public void onAdImpression() {
                Bundle params = new Bundle();
                getAnalytics(MainActivity.this).logEvent("i_view", params);
            }

            @Override
            public void onAdLoaded() {
                System.out.println("frtest: onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                System.out.println("frtest: onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Bundle params = new Bundle();
                getAnalytics(MainActivity.this).logEvent("i_click", params);
            }

        });
        bannerAdView.setAdUnitId(remoteConfig.getString("banner_id"));
        // Sized after layout, so getAdSize can use the container's real width.
        bannerAdView.setAdSize(getAdSize());

        // Add extra on banner call
        Bundle extras = new Bundle();
        // Passed to the AdMob adapter as network extras on the request built below.
        extras.putString("collapsible", "bottom");

        // Add banner to view
        adViewContainer.removeAllViews();
        adViewContainer.addView(bannerAdView);

        // Start loading the banner
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtras(AdMobAdapter.class, extras)
                .build();
        bannerAdView.loadAd(adRequest);
    }


    @Override
    public void onPause() {
        // bannerAdView stays null unless show_banner was on and the container was laid out, hence
        // the null checks in each lifecycle method.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    public void onDestroy() {

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

        super.onDestroy();
    }

    //Method to change Fragment
    public void showHomeFragment() {
        // Create new fragment and transaction
        Fragment newFragment = new HomeMenuFragment();
        // Unlike the other fragment changes, this one is not added to the back stack, so home
        // stays the base that back returns to.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Replace whatever is in the container view with this fragment
        transaction.replace(R.id.container, newFragment);
        // Commit the transaction
        transaction.commit();


        // Set up the action bar
        getSupportActionBar().setTitle(getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    public void showNoMovieFound(String title) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_custom);
        TextView dialogContent = (TextView) dialog.findViewById(R.id.text);
        // The message is the two string resources with the title quoted between them.
        dialogContent.setText(getResources().getString(R.string.no_movie_found) + " '"+title+"'. "+getResources().getString(R.string.no_movie_found_2));
        ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.image);
        dialogIcon.setImageResource(R.drawable.search);

         LinearLayout dialogCloseText = (LinearLayout) dialog.findViewById(R.id.close);
         dialogCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
         });

        // The OK button, like the close row, only dismisses the dialog.
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static FirebaseAnalytics getAnalytics(MainActivity mainActivity) {
        // analytics is assigned in onCreate, so the ad callbacks that log through this rely on
        // onCreate having run.
        return mainActivity.analytics;

    }

    public void showInterstitialIfDue() {
        System.out.println("GADMOB show is called");

        // Counts calls in AdCounter.count and shows an ad once the count reaches the "ads" value,
        // then resets it to 1. Example with ads 3 and count 1: two calls raise it to 2 and 3, and
        // the third shows and resets, so every third call shows.
        if (getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6) == 50) return;

        if (
                AdCounter.count >= getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6)) {
            System.out.println("GADMOB show is executed");
            AdCounter.count = 1;
            InterstitialAd ad = getInterstitialAd();
            // When an ad is due but none is loaded, the count is still reset and a load starts, so
            // the next showing waits a full interval.
            if (ad != null) {
                ad.show(this);
            } else {
                loadInterstitial();
            }
        } else {
            AdCounter.count++;
        }
    }
}
