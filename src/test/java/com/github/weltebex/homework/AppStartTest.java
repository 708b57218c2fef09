/*
 * Checks what App's start-up leaves once Robolectric has created it: the shared context, an empty
 * database, the crash handler and the session start time. It also checks the one-time
 * install-referrer check and the ads start. Last, it checks that the launch activity shows the app
 * name as its title.
 */
package com.github.weltebex.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import core.AppExecutors;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndHomeShowsItsTitle() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, AppExecutors.appContext);
        assertNotNull(App.db);
        // A fresh database has no history rows, so the largest id reads as 0.
        assertEquals(0L, App.db.historyDao().getMaxId());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof utils.CrashHandler);
        assertTrue(AppExecutors.sessionTracker.startTime > 0);
        // The referrer check and the ads start are asserted only after this idle, where they
        // finish.
        ShadowLooper.idleMainLooper();
        // The referrer is read once (no store here: not supported) and the ads start has run.
        assertTrue(AppExecutors.getPreferences().getBoolean("checkedInstallReferrer", false));
        assertTrue(ads.integration.AdmobState.initialized);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // MainActivity is built from the manifest's launch intent, as the launcher would start it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.ivTitle)).getText().toString());
    }
}
