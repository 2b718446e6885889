/*
 * Checks the mail screen's send button, the about screen's text, and back with the drawer open on
 * the about, mail and favourites screens. The send check runs twice. The first time any intent is
 * accepted; the second time Robolectric resolves intents against installed activities, and no mail
 * app is installed.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.cyrilix.nahj_albalaghah_maximu.Screens.drawerOpenAfterBack;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MailAboutTest {
    @Test
    public void sendPutsTheSubjectAndMessageIntoAMailtoIntent() {
        send_mail_activity mail = open(send_mail_activity.class, null);
        ((EditText) mail.findViewById(R.id.editTextSubject)).setText("سلام");
        ((EditText) mail.findViewById(R.id.editTextMessage)).setText("پیغام کا متن");
        mail.findViewById(R.id.buttonSend).performClick();
        Intent email = shadowOf(mail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // Uri.decode undoes the percent-encoding of the mailto URI so the non-ASCII subject and
        // body can be matched. The subject is prefixed with a fixed text.
        assertTrue(Uri.decode(email.getData().toString()).contains("subject=Urdu nahj app سلام&body=پیغام کا متن&"));

        // With checkActivities on, starting an intent that nothing handles throws
        // ActivityNotFoundException. The screen then shows the no_mail_app toast, starts nothing
        // and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        mail.findViewById(R.id.buttonSend).performClick();
        assertNull(shadowOf(mail).getNextStartedActivity());
        assertEquals(mail.getString(R.string.no_mail_app), ShadowToast.getTextOfLatestToast());
        assertFalse(mail.isFinishing());
    }

    @Test
    public void aboutShowsItsText() {
        about_Activity about = open(about_Activity.class, null);
        String text = ((TextView) about.findViewById(R.id.txt_about)).getText().toString();
        // Each link in the about text ends with a newline, and the last one ends the text.
        assertTrue(text.contains("www.nahj-site.example\n"));
        assertTrue(text.endsWith("http://portal-site.example/\n"));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeavingTheScreen() {
        Activity[] screens = {open(about_Activity.class, null), open(send_mail_activity.class, null),
                open(favorlist_activity.class, null)};
        for (Activity screen : screens) {
            // The first back only closes the drawer and must not finish the screen; the next back
            // finishes it.
            assertFalse(drawerOpenAfterBack(screen));
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }
}
