package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test (it asserts nothing, and the default test run leaves it out):
 * Robolectric plays the host. It launches the manifest's launcher activity, lets the splash hand
 * over, and prints the screen that then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = Screens.awaitStarted(splash);
        Activity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("launcher: " + splash.getClass().getSimpleName() + ", then in front: "
                + front.getClass().getSimpleName() + ", title: " + front.getTitle());
        ListAdapter rows = ((ListView) front.findViewById(R.id.mylist)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            myitems row = (myitems) rows.getItem(i);
            System.out.println(row.getMyid() + "  " + row.gettitle() + (row.getfavoir() == 0 ? "  ☆" : "  ★"));
        }
    }
}
