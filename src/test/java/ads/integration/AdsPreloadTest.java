/*
 * Robolectric tests of the ad plumbing through its static state: AdmobState, RewardedAdState and
 * AdCache hold the flags, queues and loader, AdTestSwitch decides whether the next load fills, and
 * the main looper is idled so that posted callbacks run before each check.
 */
package ads.integration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.github.weltebex.homework.SearchActivity;
import com.github.weltebex.homework.SettingActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.uy0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppOpenAdLoader;
import core.AppExecutors;
import com.google.android.gms.ads.AdTestSwitch;

/** Ads start, rewarded and native preloads, the native queue, banner and app-open ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsPreloadTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void reset() {
        idle(); // app start settles first
        prefs = AppExecutors.getPreferences();
        AdTestSwitch.takeFill();
        RewardedAdState.rewardedAd = null;
        RewardedAdState.isLoading = false;
        AdCache.preloadedAds.clear();
        AdCache.loadCallbacks.clear();
        AdCache.adLoader = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initialisationRunsQueuedTasksOnce() {
        int[] runs = {0};
        // Starting uninitialised with one queued task, the first run must run it and empty the
        // queue, and the second must find nothing to run.
        AdmobState.initialized = false;
        AdmobState.pendingInitTasks.add((Runnable) () -> runs[0]++);
        new AdsInitializer().run();
        idle();
        assertTrue(AdmobState.initialized);
        assertEquals(1, runs[0]);
        assertTrue(AdmobState.pendingInitTasks.isEmpty());
        new AdsInitializer().run();
        idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void preloadSkipsProUsersAndLoadsForOthers() {
        // commit writes synchronously, so the next run already reads the new value.
        prefs.edit().putBoolean("PAYMENT_IS_PRO", true).commit();
        new PreloadAdsTask().run();
        // A pro user gets no rewarded load and no native loader; anyone else gets both.
        assertFalse(RewardedAdState.isLoading);
        assertNull(AdCache.adLoader);
        prefs.edit().putBoolean("PAYMENT_IS_PRO", false).commit();
        new PreloadAdsTask().run();
        assertTrue(RewardedAdState.isLoading);
        assertNotNull(AdCache.adLoader);
        idle(); // no fill: the loading flag is cleared
        assertFalse(RewardedAdState.isLoading);
    }

    @Test
    public void queueHandsOldestAdToNewestCallbackAndTopsUp() throws Exception {
        new PreloadAdsTask().run();
        idle();
        // Ads are queued oldest first while callbacks are served newest first: the last added
        // callback gets the oldest ad, and the earlier one keeps waiting.
        NativeAd oldest = new NativeAd(), newer = new NativeAd();
        AdCache.preloadedAds.add(oldest);
        AdCache.preloadedAds.add(newer);
        List<NativeAd> first = new ArrayList<>(), second = new ArrayList<>();
        AdCache.loadCallbacks.add(first::add);
        AdCache.loadCallbacks.add(second::add);
        new AdQueueRunnable().run();
        assertEquals(List.of(oldest), second);
        assertTrue(first.isEmpty());
        assertTrue(AdCache.adLoader.c.f()); // one left: more are loading
        idle();

        AdCache.preloadedAds.clear();
        // With nothing cached and a fill queued, the run must start a load whose ad, once the
        // looper idles, reaches the callback still waiting from before.
        AdTestSwitch.fillNextLoad();
        new AdQueueRunnable().run(); // none cached: a load starts too
        assertTrue(AdCache.adLoader.c.f());
        idle(); // the loaded ad joins the cache and goes to the waiting callback
        assertEquals(1, first.size());
    }

    @Test
    public void idleHandlerDestroysTheAdOnce() {
        int[] destroyed = {0};
        // Counts destroy calls; an idle handler that returns false is removed after its first
        // call.
        NativeAd ad = new NativeAd() {
            @Override
            public void destroy() {
                destroyed[0]++;
            }
        };
        Looper.getMainLooper().getQueue().addIdleHandler(new IdleCallbackHandler(ad));
        // Each empty post gives the looper work, so idling it afterwards reaches the idle
        // handlers; two rounds show that destroy ran once.
        AppExecutors.mainHandler.post(() -> { });
        idle();
        AppExecutors.mainHandler.post(() -> { });
        idle();
        assertEquals(1, destroyed[0]);
        // A destroy that throws still leaves queueIdle returning false, with no exception passed
        // on.
        assertFalse(new IdleCallbackHandler(new NativeAd() {
            @Override
            public void destroy() {
                throw new IllegalStateException();
            }
        }).queueIdle());
    }

    @Test
    public void bannerOnlyInAdContainer() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();
        // SearchActivity must get a banner placed directly in its ad container, and
        // SettingActivity must get none.
        assertNotNull(activity.adView);
        assertSame(activity.getAdContainer(), activity.adView.getParent());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        assertNull(settings.adView);
    }

    @Test
    public void appOpenLoadChecksArguments() throws Exception {
        List<Object> results = new ArrayList<>();
        uy0 callback = new uy0() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                results.add(error.c);
            }

            @Override
            public void J(Object ad) {
                results.add(ad);
            }
        };
        // The null checks come first, each with a fixed message; after them, a call off the main
        // thread must throw IllegalStateException.
        AdRequest request = new AdRequest(new AdRequest.Builder());
        assertEquals("Context cannot be null.", assertThrows(NullPointerException.class,
                () -> AppOpenAdLoader.load(null, "unit", request, callback)).getMessage());
        assertEquals("adUnitId cannot be null.", assertThrows(NullPointerException.class,
                () -> AppOpenAdLoader.load(context, null, request, callback)).getMessage());
        Throwable[] offMain = {null};
        // The load runs on a new thread, and any throwable is saved for checking after join.
        Thread thread = new Thread(() -> {
            try {
                AppOpenAdLoader.load(context, "unit", request, callback);
            } catch (Throwable t) {
                offMain[0] = t;
            }
        });
        thread.start();
        thread.join();
        assertTrue(offMain[0] instanceof IllegalStateException);

        // Two main-thread loads, the first with no fill and the second filled; after idling,
        // results hold the failure message first and then the loaded AppOpenAdLoader.
        AppOpenAdLoader.load(context, "unit", request, callback);
        AdTestSwitch.fillNextLoad();
        AppOpenAdLoader.load(context, "unit", request, callback);
        idle();
        assertEquals(2, results.size());
        assertEquals("No fill.", results.get(0));
        assertTrue(results.get(1) instanceof AppOpenAdLoader);
    }
}
