/*
 * Robolectric tests that run TutorialFragment through MainActivity, both as the introductory
 * tutorial and as a news item. They check the step counter, the texts and images per step, the
 * countdown that hides the next button, the need_tutorial preference, the events logged at the
 * end, and whether back may leave the screen. RemoteConfig values are put in before a test to
 * switch the mandatory tutorial and back button on.
 */
package com.priletia.watch.movies.free.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ImageLoader;
import unnamed.RemoteConfig;
import unnamed.TutorialFragment;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Before
    public void reset() {
        Host.reset();
    }

    /**
     * With no news id, opens section 0 and confirms its dialog to reach the tutorial; otherwise
     * shows that news item. Either way it idles so the fragment is in the container before it is
     * returned.
     */
    private static TutorialFragment open(MainActivity home, String news) {
        if (news == null) {
            home.openSection(0);
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        } else {
            home.showNewsFragment(news);
        }
        Host.idle();
        return (TutorialFragment) home.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps next once the countdown is over. */
    private static void next(TutorialFragment tutorial) {
        // Advances the main looper by the RemoteConfig "timer" value in seconds, then checks that
        // the button has reappeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RemoteConfig.getInstance().getLong("timer")));
        assertEquals(View.VISIBLE, tutorial.nextButton.getVisibility());
        tutorial.nextButton.performClick();
    }

    @Test
    public void theTutorialCountsItsStepsWaitsForTheTimerAndReturnsHome() {
        MainActivity home = Host.home(4);
        TutorialFragment tutorial = open(home, null);
        assertEquals("1/20", tutorial.titleView.getText().toString());
        assertEquals(home.getString(R.string.tutorial_0), tutorial.descriptionView.getText().toString());
        // Opening the tutorial clears need_tutorial at once when the tutorial is not mandatory.
        assertFalse(home.getSharedPreferences("APP_PREFERENCE", 0).getBoolean("need_tutorial", true));
        assertEquals("Ad: native-main", tutorial.newsTitleView.getText().toString());

        // The first tap needs no wait, but from step 2 on the button is hidden and the timer
        // starts at "3...".
        tutorial.nextButton.performClick();
        assertEquals("2/20", tutorial.titleView.getText().toString());
        assertEquals(View.GONE, tutorial.nextButton.getVisibility());
        assertEquals("3...", tutorial.timerView.getText().toString());
        // Back is ignored while is_back_permitted is unset.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Steps 2 to 19 each take one timed tap, 18 in all, landing on the last of the 20 steps.
        for (int step = 2; step < 20; step++) {
            next(tutorial);
        }
        assertEquals(home.getString(R.string.tutorial_19), tutorial.descriptionView.getText().toString());
        // The tap on the last step logs finished_tutorial and starts MainActivity again.
        next(tutorial);
        assertTrue(Host.logged().contains("finished_tutorial"));
        assertTrue(Host.follow(home) instanceof MainActivity);

        // Once is_back_permitted is "true", back finishes the activity.
        RemoteConfig.getInstance().values.put("is_back_permitted", "true");
        open(home, "1");
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewsItemShowsItsTextsAndImagesStepByStep() throws Exception {
        MainActivity home = Host.home(4);
        TutorialFragment news = open(home, "1");
        assertEquals("1/2", news.titleView.getText().toString());
        assertEquals("Three new movies open this summer.", news.descriptionView.getText().toString());
        // Waits on an empty task submitted to the loader's executor so that the image load queued
        // before it can finish; the idle then lets its result reach the view.
        ImageLoader.get().executor.submit(() -> { }).get();
        Host.idle();
        assertEquals(View.VISIBLE, news.tutorialImage.getVisibility());
        assertNotNull(news.tutorialImage.getDrawable());

        news.nextButton.performClick();
        assertEquals("Each one comes to the movies section on its release day.", news.descriptionView.getText().toString());
        // The second step has no image, so the image view is hidden again.
        assertEquals(View.GONE, news.tutorialImage.getVisibility());
        next(news);
        assertTrue(Host.logged().contains("finished_news_1"));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aMandatoryTutorialStaysDueUntilItsLastStep() {
        // With introductory_mandatory set, need_tutorial must stay true past the first tap and
        // only clear after the 18 timed taps reach the last step.
        RemoteConfig.getInstance().values.put("introductory_mandatory", "true");
        MainActivity home = Host.home(4);
        TutorialFragment tutorial = open(home, null);
        tutorial.nextButton.performClick();
        assertTrue(home.getSharedPreferences("APP_PREFERENCE", 0).getBoolean("need_tutorial", true));
        for (int step = 2; step < 20; step++) {
            next(tutorial);
        }
        assertFalse(home.getSharedPreferences("APP_PREFERENCE", 0).getBoolean("need_tutorial", true));
    }
}
