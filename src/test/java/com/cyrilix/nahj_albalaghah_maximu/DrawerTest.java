/*
 * Checks the navigation drawer shared by the app's screens: MainActivity's four rows and where
 * they lead, and the share row's chooser around the installed package file. It runs the same
 * drawer switch on the favourites, mail, about and entry screens. Each click clears the queue of
 * started activities, then waits for the next start, because starts can come from background
 * threads. A null result means nothing was started within the wait.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import static com.cyrilix.nahj_albalaghah_maximu.Screens.awaitStarted;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.entry;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.open;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.row;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.started;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Class names compared against started(...), which yields the component class name of a
     * started intent, or null.
     */
    private static final String FAVOURITES = favorlist_activity.class.getName();
    private static final String MAIL = send_mail_activity.class.getName();
    private static final String ABOUT = about_Activity.class.getName();

    /**
     * Clearing first makes the returned intent belong to this click, not to the screen's creation
     * or an earlier click. If nothing starts, awaitStarted gives null after about three seconds.
     */
    private Intent click(Activity screen, int position) throws InterruptedException {
        shadowOf(screen).clearNextStartedActivities();
        ((ListView) screen.findViewById(R.id.mylistdrawer)).performItemClick(null, position, position);
        return awaitStarted(screen);
    }

    @Test
    public void mainDrawerShowsItsFourEntriesInOrderAndOpensFavouritesMailAndAbout() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // Expected drawer order: favourites, mail, share, info. Share at position 2 is checked on
        // its own because it opens a chooser, not a screen.
        int[] titles = {R.string.favordr, R.string.maildr, R.string.sharedr, R.string.infodr};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(main.getString(titles[i]), text(row(main, R.id.mylistdrawer, i), R.id.title));
        }
        assertEquals(FAVOURITES, started(click(main, 0)));
        assertEquals(MAIL, started(click(main, 1)));
        // Position 3, the info row, opens the about screen.
        assertEquals(ABOUT, started(click(main, 3)));
    }

    @Test
    public void drawerShareOffersTheInstalledPackageFileThroughAChooser() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        Intent chooser = click(main, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The first EXTRA_STREAM entry is a file URI for publicSourceDir, the installed package
        // file itself.
        assertEquals(Uri.fromFile(new File(main.getApplicationInfo().publicSourceDir)), streams.get(0));
    }

    @Test
    public void eachOtherScreensSwitchRunsAsWrittenAndItsOwnEntryStartsNothing() throws Exception {
        // The entry screen needs entry("1") to have an id to show; the other three screens take no
        // intent.
        Activity[] screens = {open(favorlist_activity.class, null), open(send_mail_activity.class, null),
                open(about_Activity.class, null), open(activitymatn.class, entry("1"))};
        // Row s holds the expected targets for positions 0, 1 and 3 on screen s. Null marks the
        // screen's own entry, where the click must start nothing, so awaitStarted times out there.
        // The entry screen has no own entry, so all three of its clicks start a screen.
        String[][] targets = {{null, MAIL, ABOUT}, {FAVOURITES, null, ABOUT}, {FAVOURITES, MAIL, null},
                {FAVOURITES, MAIL, ABOUT}};
        int[] positions = {0, 1, 3};
        for (int s = 0; s < screens.length; s++) {
            for (int p = 0; p < positions.length; p++) {
                Intent next = click(screens[s], positions[p]);
                assertEquals(targets[s][p], started(next));
            }
            // Share opens a chooser on every screen.
            assertEquals(Intent.ACTION_CHOOSER, click(screens[s], 2).getAction());
        }
    }
}
