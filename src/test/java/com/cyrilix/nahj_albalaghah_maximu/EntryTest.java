/*
 * Checks the entry screen activitymatn, opened with the extras from Screens.entry. Its two tabs
 * must show the entry's text and textar columns, and the reading preferences must set text size,
 * spacing, background and colour. The toolbar menu must share the text or open settings for the
 * entry. Expected texts are read from the database table through Screens.column, so the checks
 * follow the shipped data instead of fixed strings.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.cyrilix.nahj_albalaghah_maximu.Screens.column;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.entry;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.open;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.prefs;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    @Test
    public void entryShowsItsTextOnTheFirstTabAndItsArabicTextOnTheSecond() {
        activitymatn screen = open(activitymatn.class, entry("3"));
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_layout);
        // Tab 0 carries the baselang label, and its page shows the text column for id 3.
        assertEquals(screen.getString(R.string.baselang), tabs.getTabAt(0).getText());
        assertEquals(column("text", "3"), ((TextView) screen.findViewById(R.id.textmant123)).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting a tab only posts the page change; idling the main looper lets the ViewPager
        // settle on page 1 before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(column("textar", "3"), ((TextView) screen.findViewById(R.id.textmant123ar)).getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void readingSettingsSetTheSizeSpacingBackgroundAndColour() {
        // At xhdpi the density is 2, so pixel values are twice the sp or dp values. With no stored
        // preferences the text is 30 px (15 sp) and black.
        TextView text = (TextView) open(activitymatn.class, entry("1")).findViewById(R.id.textmant123);
        assertEquals(30, text.getTextSize(), 0.01);
        assertEquals(0xff000000, text.getCurrentTextColor());
        // commit() writes at once, so the next screen created reads the new values.
        prefs().edit().putInt("size", 20).putInt("line", 12).putBoolean("chek", true).commit();
        activitymatn night = open(activitymatn.class, entry("1"));
        text = (TextView) night.findViewById(R.id.textmant123);
        // A stored size of 20 gives 40 px (20 sp at density 2) on both tabs, and a stored line of
        // 12 gives 72 px of extra spacing.
        assertEquals(40, text.getTextSize(), 0.01);
        assertEquals(40, ((TextView) night.findViewById(R.id.textmant123ar)).getTextSize(), 0.01);
        assertEquals(72, text.getLineSpacingExtra(), 0.01);
        // With night mode (chek) on, the background is 0xff272727 and both tabs' text is
        // 0xfff4f4f4.
        assertEquals(0xff272727, ((ColorDrawable) night.findViewById(R.id.fragmentbig).getBackground()).getColor());
        assertEquals(0xfff4f4f4, text.getCurrentTextColor());
        assertEquals(0xfff4f4f4, ((TextView) night.findViewById(R.id.textmant123ar)).getCurrentTextColor());
        // With night mode off the background is white and mycolor picks the text colour: index 2
        // gives 0xff990000, while no stored value gave black.
        prefs().edit().putBoolean("chek", false).putInt("mycolor", 2).commit();
        activitymatn day = open(activitymatn.class, entry("1"));
        assertEquals(0xffffffff, ((ColorDrawable) day.findViewById(R.id.fragmentbig).getBackground()).getColor());
        assertEquals(0xff990000, ((TextView) day.findViewById(R.id.textmant123)).getCurrentTextColor());
    }

    @Test
    public void shareMenuSendsTheEntrysTextThroughAChooser() {
        activitymatn screen = open(activitymatn.class, entry("4"));
        // The menu item is handed to onOptionsItemSelected directly instead of being clicked
        // through the toolbar.
        screen.onOptionsItemSelected(((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share1));
        // The started activity is the chooser; the actual send intent is inside its EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(column("text", "4"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsMenuOpensTheSettingsForThisEntryAndLeaves() {
        activitymatn screen = open(activitymatn.class, entry("4"));
        screen.onOptionsItemSelected(((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.setting1));
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // Settings gets the entry id under sss and value1 = 1, the same extras SettingsTest opens
        // it with. The entry screen finishes because settings starts it again when left.
        assertEquals(settinactivity.class.getName(), started(settings));
        assertEquals("4", settings.getStringExtra("sss"));
        assertEquals(1, settings.getIntExtra("value1", 0));
        assertTrue(screen.isFinishing());
    }
}
