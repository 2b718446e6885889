/*
 * Checks the splash screen firstactivity. Setup installs nahj.db and sizes the logo 140 by 140
 * under both landscape and portrait qualifiers. Back is ignored, MainActivity starts only after
 * more than a second, and pausing finishes the splash.
 */
package com.cyrilix.nahj_albalaghah_maximu;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.cyrilix.nahj_albalaghah_maximu.Screens.awaitStarted;
import static com.cyrilix.nahj_albalaghah_maximu.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashInstallsTheDatabaseSizesTheLogoIgnoresBackAndOpensTheMainListAfterItsPause() throws Exception {
        // A 470x320 dp landscape screen, then a 320x470 dp portrait one; both give the same 140 by
        // 140 logo.
        RuntimeEnvironment.setQualifiers("w470dp-h320dp");
        ViewGroup.LayoutParams landscapeLogo = Robolectric.buildActivity(firstactivity.class).setup().get()
                .findViewById(R.id.logoketab).getLayoutParams();
        assertEquals(140, landscapeLogo.width);
        assertEquals(140, landscapeLogo.height);
        RuntimeEnvironment.setQualifiers("w320dp-h470dp");
        ActivityController<firstactivity> controller = Robolectric.buildActivity(firstactivity.class).setup();
        firstactivity splash = controller.get();
        // After setup alone, nahj.db is already in the app's database path.
        assertTrue(splash.getDatabasePath("nahj.db").exists());
        ViewGroup.LayoutParams logo = splash.findViewById(R.id.logoketab).getLayoutParams();
        assertEquals(140, logo.width);
        assertEquals(140, logo.height);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // After one second nothing has started yet; awaitStarted then waits up to three more
        // seconds for MainActivity.
        Thread.sleep(1000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals(MainActivity.class.getName(), started(awaitStarted(splash)));
        assertEquals(MainActivity.class.getName(), started(awaitStarted(splash)));
        // Pausing is what finishes the splash; back alone did not.
        controller.pause();
        assertTrue(splash.isFinishing());
    }
}
