/*
 * Launches whatever activity the launch intent names and prints its view tree to standard output.
 * A Button prints as its text in brackets plus whether it is visible, other TextViews print their
 * text, ViewGroups are walked depth-first, and other views print nothing. It asserts nothing, so
 * it passes whenever the launch and the lifecycle calls don't throw.
 */
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: does what the phone's launcher does. It starts the activity that the manifest names
 * MAIN/LAUNCHER through its whole lifecycle under Robolectric and prints what the screen shows.
 * Run it with: mvn -B -q test -Dtest=StoreLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLauncher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This returns null when no activity is marked as the launcher, and the next line would
        // then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException at once if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        print(controller.get().getWindow().getDecorView());
        // The rest of the lifecycle runs as well, so the activity's pause, stop and destroy code
        // is exercised too.
        controller.pause().stop().destroy();
    }

    private static void print(View view) {
        // Button is tested before TextView because Button extends TextView; in the other order,
        // buttons would print as plain text.
        if (view instanceof Button) {
            // Both INVISIBLE and GONE print as hidden, and the visibility of parent views is not
            // considered.
            System.out.println("[" + ((Button) view).getText() + "] " + (view.getVisibility() == View.VISIBLE ? "shows" : "hidden"));
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
