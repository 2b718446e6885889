/*
 * Checks the main list and the favourites list against the database table: row order, search by
 * title or id, and the star and its layout toggling the favor column. It also checks opening an
 * entry, the first-run overlay, and back with the drawer and the double-press exit. openMainList
 * opens a new MainActivity before each test. The favourites and first-run checks expect the
 * shipped data and no stored preferences at the start.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.cyrilix.nahj_albalaghah_maximu.Screens.column;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.drawerOpenAfterBack;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.open;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.prefs;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.row;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.started;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {
    private MainActivity main;

    @Before
    public void openMainList() {
        main = open(MainActivity.class, null);
    }

    /**
     * The adapter is read on each call so the rows reflect the current search filter.
     */
    private ListAdapter rows(Activity screen) {
        return ((ListView) screen.findViewById(R.id.mylist)).getAdapter();
    }

    /**
     * Gives the ids of the rows now in the adapter, joined by spaces: "1 2 3 4 5 12" for the whole
     * shipped table in order. An empty list gives "".
     */
    private String ids(Activity screen) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < rows(screen).getCount(); i++) {
            ids.append(' ').append(((myitems) rows(screen).getItem(i)).getMyid());
        }
        return ids.toString().trim();
    }

    /**
     * Tells the star by the drawable resource its background was made from: star for a favourite,
     * star_no otherwise.
     */
    private int star(View row) {
        return shadowOf(row.findViewById(R.id.btnfavor).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsEveryEntryInIdOrderAndOpensTheTappedOne() {
        // Six rows; position 5 is id 12, the last one.
        assertEquals("1 2 3 4 5 12", ids(main));
        View row = row(main, R.id.mylist, 5);
        assertEquals("12", text(row, R.id.txtnumber));
        assertEquals(column("title", "12"), text(row, R.id.txttitle));
        assertEquals(R.drawable.star_no, star(row));
        shadowOf(main).clearNextStartedActivities();
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(activitymatn.class.getName(), started(opened));
        assertEquals("12", opened.getStringExtra("my_id"));
        // The opened entry gets its id as a string under my_id and value 1, the same extras
        // Screens.entry builds.
        assertEquals(1, opened.getIntExtra("value", 0));
    }

    @Test
    public void searchKeepsRowsWhoseTitleOrIdContainsTheText() {
        EditText search = (EditText) main.findViewById(R.id.edtxtsearch);
        // The first three characters of id 3's title match only that row.
        search.setText(column("title", "3").substring(0, 3));
        assertEquals("3", ids(main));
        // Search also matches inside the id text: "2" keeps ids 2 and 12.
        search.setText("2");
        assertEquals("2 12", ids(main));
        search.setText("");
        assertEquals("1 2 3 4 5 12", ids(main));
    }

    @Test
    public void starAndItsLayoutFlipTheFavouriteInTheTableAndOnScreen() {
        View row = row(main, R.id.mylist, 1);
        // btnfavor and the mylinerbutton layout toggle the same favourite. Each click writes favor
        // 1 or 0 to the table, swaps the star and shows the add or delete toast.
        row.findViewById(R.id.btnfavor).performClick();
        assertEquals("1", column("favor", "2"));
        assertEquals(R.drawable.star, star(row));
        assertEquals(main.getString(R.string.add_to_favor_list), ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.mylinerbutton).performClick();
        assertEquals("0", column("favor", "2"));
        assertEquals(R.drawable.star_no, star(row));
        assertEquals(main.getString(R.string.delete_favor_list), ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.mylinerbutton).performClick();
        assertEquals("1", column("favor", "2"));
        row.findViewById(R.id.btnfavor).performClick();
        assertEquals("0", column("favor", "2"));
    }

    @Test
    public void favouritesListShowsOnlyFavouritesAndSearchesTogglesAndOpensThem() {
        // Marks id 12 with the star and id 3 with the layout, so the favourites list holds "3 12".
        row(main, R.id.mylist, 5).findViewById(R.id.btnfavor).performClick();
        row(main, R.id.mylist, 2).findViewById(R.id.mylinerbutton).performClick();
        favorlist_activity favourites = open(favorlist_activity.class, null);
        assertEquals("3 12", ids(favourites));
        assertEquals(R.drawable.star, star(row(favourites, R.id.mylist, 0)));
        ((EditText) favourites.findViewById(R.id.edtxtsearch)).setText("12");
        assertEquals("12", ids(favourites));
        ((EditText) favourites.findViewById(R.id.edtxtsearch)).setText("");
        View row = row(favourites, R.id.mylist, 0);
        // Removing the star in the favourites list writes 0, but the row stays in the adapter, so
        // its layout can add it back and position 1 is still id 12.
        row.findViewById(R.id.btnfavor).performClick();
        assertEquals("0", column("favor", "3"));
        assertEquals(R.drawable.star_no, star(row));
        assertEquals(favourites.getString(R.string.delete_favor_list), ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.mylinerbutton).performClick();
        assertEquals("1", column("favor", "3"));
        shadowOf(favourites).clearNextStartedActivities();
        row(favourites, R.id.mylist, 1).performClick();
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(activitymatn.class.getName(), started(opened));
        assertEquals("12", opened.getStringExtra("my_id"));
        assertEquals(1, opened.getIntExtra("value", 0));
    }

    @Test
    public void overlayOpensOnTheFirstRunOnlyAndItsButtonClosesIt() {
        // On the first run, the first activity MainActivity starts is transparentactivity.
        Intent overlay = shadowOf(main).getNextStartedActivity();
        assertEquals(transparentactivity.class.getName(), started(overlay));
        transparentactivity screen = open(transparentactivity.class, overlay);
        // Opening the overlay stores firstrun as false, so a later MainActivity does not show it
        // again.
        assertFalse(prefs().getBoolean("firstrun", true));
        assertEquals(screen.getString(R.string.txttransparent), text(screen.getWindow().getDecorView(), R.id.txttransparent));
        screen.findViewById(R.id.btntransparen).performClick();
        assertTrue(screen.isFinishing());
        open(MainActivity.class, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backClosesTheDrawerThenToastsAndASecondPressWithinTwoSecondsMovesTheTaskBack() throws Exception {
        // The first back only closes the drawer, so no toast appears.
        assertFalse(drawerOpenAfterBack(main));
        assertNull(ShadowToast.getLatestToast());
        // The first back toasts press_agexit. After sleeping 2.1 s the next press falls outside
        // the two-second window and counts as a new first press, giving a second toast. The third
        // press, inside the window, moves the task back.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_agexit), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(shadowOf(main).isTaskMovedToBack());
        assertEquals(2, ShadowToast.shownToastCount());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }
}
