/*
 * Checks WebAdActivity's countdown and WebViewActivity's back button through Robolectric. The
 * countdown reads System.currentTimeMillis(), and the instrumentedPackages setting makes that read
 * Robolectric's clock, so idleFor moves time forward without real waiting. The ad test drives the
 * lifecycle with ActivityController to show that paused time is not counted. The back press only
 * finishes the activity after 45 resumed seconds.
 */
package com.github.weltebex.homework.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.github.weltebex.base.webview.WebAdActivity;
import com.github.weltebex.base.webview.WebViewActivity;
import com.github.weltebex.homework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The web-ad countdown page and the plain web page. WebAdActivity's package is instrumented so that its
 * System.currentTimeMillis() reads Robolectric's clock, which the looper advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.github.weltebex.base.webview")
public class WebPagesTest {

    @Test
    public void webAdCountsOnlyResumedTimeAndAllowsBackAfter45Seconds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAdActivity.class)
                .putExtra("KEY_URL", "https://example.com/ad");
        ActivityController<WebAdActivity> controller = Robolectric.buildActivity(WebAdActivity.class, intent).setup();
        WebAdActivity activity = controller.get();
        // The WebView loads exactly the KEY_URL from the intent.
        assertEquals("https://example.com/ad", shadowOf(activity.webHelper.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.binding.backButton.getVisibility());

        // Ticks every 300 ms: after 20 s resumed the last one counted between 19.7 s and 20 s.
        idleFor(20);
        // 45 s minus 20 s resumed leaves "25".
        assertEquals("25", activity.binding.progressText.getText().toString());
        int progress = activity.binding.progressBar.getProgress();
        // The bounds match the last counted tick at 19.7 s or 20 s, taken as thousandths of 45 s:
        // 19.7/45 ≈ 0.438 and 20/45 ≈ 0.444.
        assertTrue(progress + "", progress > 437 && progress <= 444);

        controller.pause();
        // 60 s pass while paused and must add nothing to the count.
        idleFor(60);
        controller.resume();
        // idleFor(0) runs only the tasks already due right after resume.
        idleFor(0);
        // Still 25 after the pause shows the paused minute was skipped.
        assertEquals("25", activity.binding.progressText.getText().toString());

        idleFor(20);
        // 40 s resumed, so 5 s remain and back is ignored.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.binding.backButton.getVisibility());

        // 46 s resumed, past 45, so the back button appears and the progress is hidden.
        idleFor(6);
        assertEquals(View.VISIBLE, activity.binding.backButton.getVisibility());
        assertEquals(View.GONE, activity.binding.progressContainer.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageLoadsItsUrlAndGoesBackFromItsButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("KEY_URL", "https://example.com/page");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://example.com/page", shadowOf(activity.webHelper.webView).getLastLoadedUrl());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Moves Robolectric's clock forward by whole seconds and runs the main-looper tasks that fall
     * due.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
