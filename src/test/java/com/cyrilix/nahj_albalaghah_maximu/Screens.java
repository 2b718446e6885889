/*
 * Test helpers that build and settle screens, read the database table and the preferences, and
 * catch started activities. open runs an activity through setup and then idles the main looper so
 * posted work finishes. awaitStarted polls for starts made from background threads. column reads
 * nahj.db through a new DataBaseHelper.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The tests' helpers: screens started as the host starts them, the table and the preferences. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible. The
        // idle after it runs whatever the screen posted during those steps.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The extras the list screens send to open an entry: the id as a string under my_id and value
     * 1.
     */
    static Intent entry(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), activitymatn.class)
                .putExtra("my_id", id).putExtra("value", 1);
    }

    /** The next screen started, waiting for the background threads that start them. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Polls every 50 ms for up to 3000 ms of sleep, so a start that comes later than about
        // three seconds counts as none and null is returned.
        for (int waited = 0; next == null && waited < 3000; waited += 50) {
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    static String started(Intent intent) {
        // A null intent gives null, so "nothing started" compares equal to a null expectation.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String column(String column, String id) {
        // The id is bound as a parameter, but the column name is joined into the SQL, so column
        // must be a column of the french table. With no matching row, moveToFirst returns false
        // and getString throws.
        try (Cursor c = new DataBaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM french WHERE id = ?", new String[]{id})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static View row(Activity screen, int id, int position) {
        ListView list = (ListView) screen.findViewById(id);
        // Builds a new row with no convertView, bound to the adapter's current item at that
        // position, so clicks on it run that row's listeners.
        return list.getAdapter().getView(position, null, list);
    }

    /** Presses back with the drawer open, lets the drawer's animation run, and tells if it is still open. */
    static boolean drawerOpenAfterBack(Activity screen) {
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.myDrawerLayout);
        View drawerList = screen.findViewById(R.id.mylistdrawer);
        // Opens the drawer without animation, then presses back. Twenty frames of 50 ms (one
        // second) give the close animation time to finish.
        drawer.openDrawer(drawerList, false);
        screen.onBackPressed();
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll moves the drawer's close animation forward one step on each frame.
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(drawerList);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
