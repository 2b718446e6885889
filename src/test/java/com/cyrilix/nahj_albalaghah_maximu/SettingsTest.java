/*
 * Checks the settings screen as the entry screen opens it, with sss = 5 and value1 = 1. The size
 * and line seek bars and the night-mode checkbox are saved when leaving by back or by the back
 * image. Leaving reopens entry 5 and finishes settings, while the colour dialog's OK saves at once
 * and stays on the screen.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.cyrilix.nahj_albalaghah_maximu.Screens.open;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.prefs;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Same extras the entry screen's settings menu sends, here for entry 5.
     */
    private settinactivity openSettings() {
        return open(settinactivity.class, new Intent(RuntimeEnvironment.getApplication(), settinactivity.class)
                .putExtra("sss", "5").putExtra("value1", 1));
    }

    /**
     * Leaving settings starts activitymatn for the same id with value 1 and finishes settings.
     */
    private void assertReopensTheEntry(settinactivity settings) {
        Intent entry = shadowOf(settings).getNextStartedActivity();
        assertEquals(activitymatn.class.getName(), started(entry));
        assertEquals("5", entry.getStringExtra("my_id"));
        assertEquals(1, entry.getIntExtra("value", 0));
        assertTrue(settings.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void backAndTheBackImageSaveSizeLineAndNightModeAndReopenTheEntry() {
        settinactivity settings = openSettings();
        ((SeekBar) settings.findViewById(R.id.seek_size)).setProgress(8);
        // At xhdpi, size progress 8 gives a 36 px preview (18 sp at density 2) and is stored as
        // size 18.
        assertEquals(36, ((TextView) settings.findViewById(R.id.tv_test)).getTextSize(), 0.01);
        ((SeekBar) settings.findViewById(R.id.seek_line)).setProgress(5);
        ((CheckBox) settings.findViewById(R.id.checkbox11)).setChecked(true);
        settings.onBackPressed();
        // Line progress 5 is stored as 12; progress 0 below is stored as 7, so the line is stored
        // as progress + 7.
        assertEquals(18, prefs().getInt("size", 0));
        assertEquals(12, prefs().getInt("line", 0));
        assertTrue(prefs().getBoolean("chek", false));
        assertReopensTheEntry(settings);

        settings = openSettings();
        // Reopening sets the bar back from the stored size: 18 returns as progress 8, with the
        // same 36 px preview.
        assertEquals(8, ((SeekBar) settings.findViewById(R.id.seek_size)).getProgress());
        assertEquals(36, ((TextView) settings.findViewById(R.id.tv_test)).getTextSize(), 0.01);
        assertTrue(((CheckBox) settings.findViewById(R.id.checkbox11)).isChecked());
        ((CheckBox) settings.findViewById(R.id.checkbox11)).setChecked(false);
        ((SeekBar) settings.findViewById(R.id.seek_line)).setProgress(0);
        settings.findViewById(R.id.imgback).performClick();
        assertFalse(prefs().getBoolean("chek", true));
        assertEquals(7, prefs().getInt("line", 0));
        assertEquals(18, prefs().getInt("size", 0));
        assertReopensTheEntry(settings);
    }

    @Test
    public void colourDialogOpensOnTheStoredColourAndOkSavesTheChoiceAtOnce() {
        prefs().edit().putInt("mycolor", 3).commit();
        settinactivity settings = openSettings();
        settings.findViewById(R.id.font).performClick();
        // Idling lets the click show the dialog before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog opens checked on the stored mycolor index, 3 here.
        assertEquals(3, dialog.getListView().getCheckedItemPosition());
        // Choosing item 5 and pressing OK writes mycolor 5 at once, and settings stays open.
        shadowOf(dialog).clickOnItem(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, prefs().getInt("mycolor", 0));
        assertFalse(settings.isFinishing());
    }
}
