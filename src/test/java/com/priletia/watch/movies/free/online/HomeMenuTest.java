/*
 * Checks the home menu fragment with Robolectric: which rows it lists for a given "ads" preference
 * and news config, what each tap opens, and when interstitials show and which unit they load. The
 * helpers find the fragment in the container and turn its rows into titles, with ad rows as "ad".
 * Another helper taps a row by position and then runs the main looper. Each Host.home call starts
 * a fresh MainActivity with the given "ads" value.
 */
package com.priletia.watch.movies.free.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdCounter;
import unnamed.HomeMenuFragment;
import unnamed.MenuItem;
import unnamed.MoviesFragment;
import unnamed.RemoteConfig;
import unnamed.TutorialFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Before
    public void reset() {
        Host.reset();
    }

    private static HomeMenuFragment menu(MainActivity home) {
        return (HomeMenuFragment) home.getFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> titles(MainActivity home) {
        List<String> titles = new ArrayList<>();
        for (Object item : menu(home).menuItems) {
            // Ad rows are written as "ad" so the expected lists can place them.
            titles.add(((MenuItem) item).isAd() ? "ad" : ((MenuItem) item).getTitle());
        }
        return titles;
    }

    private static Fragment tap(MainActivity home, int position) {
        ListView list = menu(home).listView;
        // The view passed is null and the row id equals the position.
        list.performItemClick(null, position, position);
        // Fragment transactions run on the main looper, so it must go idle before the container is
        // read.
        Host.idle();
        return home.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void theMenuListsTheAdTheSectionsTheNewsAndSettings() {
        MainActivity home = Host.home(4);
        assertFalse(menu(home).progressDialog.isShowing());
        // At 4 the list is expected to hold an ad row first and two news rows between the sections
        // and Notifications; the first news row's category is "Movie news".
        assertEquals(List.of("ad", "Movies", "TV shows", "Summer premieres", "A new season begins", "Notifications"), titles(home));
        assertEquals("Movie news", ((MenuItem) menu(home).menuItems.get(3)).getCategory());

        // The expected lists: 6 keeps the ad but shows no news, 50 drops the ad and keeps the
        // news, and news config "none" drops the news rows.
        assertEquals(List.of("ad", "Movies", "TV shows", "Notifications"), titles(Host.home(6)));
        assertEquals(List.of("Movies", "TV shows", "Summer premieres", "A new season begins", "Notifications"), titles(Host.home(50)));
        RemoteConfig.getInstance().values.put("news", "none");
        assertEquals(List.of("ad", "Movies", "TV shows", "Notifications"), titles(Host.home(4)));
    }

    @Test
    public void tapsOpenSectionsNewsAndSettingsAndTheTutorialComesFirst() {
        MainActivity home = Host.home(6);
        // At 6, the ad row leaves the menu in place, row 1 opens movies and row 2 opens TV shows
        // with "movies" false.
        assertTrue(tap(home, 0) instanceof HomeMenuFragment);
        assertTrue(tap(home, 1) instanceof MoviesFragment);
        // A fresh home is needed, because the tap above replaced the menu in the container.
        home = Host.home(6);
        assertTrue(tap(home, 2) instanceof MoviesFragment);
        assertFalse(home.getFragmentManager().findFragmentById(R.id.container).getArguments().getBoolean("movies"));
        home = Host.home(6);
        // Row 3, Notifications, starts NotificationsActivity; after these taps AdCounter is
        // expected at 4, up from the 1 that Host.reset sets.
        tap(home, 3);
        assertEquals(NotificationsActivity.class, Host.follow(home).getClass());
        assertEquals(4, AdCounter.count);

        home = Host.home(4);
        // At 4, a section tap first shows a dialog and keeps the menu, and confirming the dialog
        // opens the tutorial.
        assertTrue(tap(home, 1) instanceof HomeMenuFragment);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        Host.idle();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.container) instanceof TutorialFragment);
        home = Host.home(4);
        // Row 4 at ads 4 is the second news row, "A new season begins", whose tutorial gets news
        // "2".
        assertTrue(tap(home, 4) instanceof TutorialFragment);
        assertEquals("2", home.getFragmentManager().findFragmentById(R.id.container).getArguments().getString("news"));
    }

    @Test
    public void interstitialsShowOnEveryAdsthTapAndLoadTheNext() {
        // With ads 2, the first showInterstitialIfDue call logs nothing and the second shows the
        // ad, logging i_view.
        MainActivity home = Host.home(2);
        assertEquals("interstitial-main", MainActivity.interstitialAd.adUnitId);
        int logged = Host.logged().size();
        home.showInterstitialIfDue();
        assertEquals(logged, Host.logged().size());
        home.showInterstitialIfDue();
        Host.idle();
        assertEquals(List.of("i_view"), Host.logged().subList(logged, logged + 1));
        // After showing, an ad for the same unit is expected to be loaded again.
        assertEquals("interstitial-main", MainActivity.interstitialAd.adUnitId);

        MainActivity.interstitialAd = null;
        // At 50, no interstitial is expected to be loaded at all.
        Host.home(50);
        assertNull(MainActivity.interstitialAd);

        // With high-then-mid turned on and an empty high unit id, MainActivity is expected to drop
        // the high unit and load the mid one.
        RemoteConfig.getInstance().values.put("ads_high_first_then_mid", "true");
        RemoteConfig.getInstance().values.put("high_interstitial", "");
        MainActivity mid = Host.home(4);
        assertFalse(MainActivity.useHighInterstitial);
        mid.loadInterstitial();
        Host.idle();
        assertEquals("interstitial-mid", MainActivity.interstitialAd.adUnitId);
    }
}
