/*
 * Each screen shows its activity's class and title, every visible non-empty TextView, and the
 * latest dialog's text while that dialog is showing. The walk covers at most five screens and
 * stops sooner when an activity starts nothing.
 */
package com.priletia.watch.movies.free.online;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric as a host would: launches SplashNewActivity, follows the
 * activities it starts, and prints what each screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() {
        Activity activity = Host.start(Host.launcher());
        // The cap of five keeps the walk finite even if activities keep starting one another.
        for (int screen = 0; activity != null && screen < 5; screen++) {
            System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
            print(activity.getWindow().getDecorView());
            // The latest dialog is printed only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog:");
                print(dialog.getWindow().getDecorView());
            }
            activity = Host.follow(activity);
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons and edit fields are printed too, and views with
        // empty text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
