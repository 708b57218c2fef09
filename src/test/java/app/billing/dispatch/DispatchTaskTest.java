/*
 * Runs DispatchTask, which is built from a target, an integer kind and a payload and does
 * different work for each kind when run. Each test builds a target, runs one dispatch on the test
 * thread and checks the effect: an entry in the shared got list, a log line, or a field on the
 * target. Robolectric supplies the application context and the shadow loopers, so work the
 * dispatch posts can be flushed before asserting. A second constructor pairs a ContinuationTask
 * with an already finished Task.
 */
package app.billing.dispatch;

import static org.junit.Assert.*;

import adsclient.ClientEvent;
import adsclient.ClientTask;
import adsdk.BannerSize;
import adsutil.PreviewRequest;
import adview.AdLoadRequest;
import adview.BannerView;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import com.android.billingclient.api.a_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import common.IntentRelay;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import k6.j2_2;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import tasks.ContinuationTask;
import tracking.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Callbacks append here in the order they fire, and smallKinds reads entries by index, so
     * reordering its steps shifts every later expected index.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Builds a fresh DispatchTask and calls run() directly, so the dispatch happens on the calling
     * thread with no executor in between.
     */
    private static void run(Object target, int kind, Object payload) {
        new DispatchTask(target, kind, payload).run();
    }

    @Test
    public void smallKinds() throws Exception {
        a_2 result = new a_2(1, "no");
        run(new AppSettings((r, p) -> got.add(r)), 0, result);
        run(new AppSettings(null), 0, result);
        assertEquals(List.of(result), got);
        assertEquals(1, ShadowLog.getLogsForTag("BillingClient").size());

        PreviewRequest req = new PreviewRequest(ctx, "k", "t");
        // The dynamic proxy implements nz1 and records the first argument of any method called on
        // it.
        nz1 executor = (nz1) Proxy.newProxyInstance(nz1.class.getClassLoader(), new Class<?>[] {nz1.class},
                (p, m, a) -> got.add(a[0]));
        run(req, 1, executor);
        assertEquals(1, got.size());
        run(req, 1, executor);
        assertSame(req, ((ClientTask) got.get(1)).request);

        BannerView banner = new BannerView(ctx);
        // With no ad unit id or size set, kind 2 only leaves a log line under the Ads tag that
        // ends in BaseAdView.loadAd.
        run(banner, 2, new AdLoadRequest(new j2_2(null)));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.endsWith("BaseAdView.loadAd")));
        banner.setAdUnitId("unit");
        banner.setAdSize(new BannerSize(320, 50));
        banner.setAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError error) {
                got.add(error);
            }
        });
        // With unit, size and listener set, the failure callback arrives only after the main
        // looper is idled, which puts the LoadAdError at index 2.
        run(banner, 2, new AdLoadRequest(new j2_2(null)));
        ShadowLooper.idleMainLooper();
        assertTrue(got.get(2) instanceof LoadAdError);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        run(out, 3, new byte[] {7, 8, 9});
        // Kind 3 writes a four-byte big-endian length before the payload: three bytes give 0, 0,
        // 0, 3 and then 7, 8, 9.
        assertArrayEquals(new byte[] {0, 0, 0, 3, 7, 8, 9}, out.toByteArray());

        CountDownLatch hop = new CountDownLatch(1);
        run(new ce0(), 4, (Runnable) hop::countDown);
        // Waiting on the latch, up to five seconds, allows the runnable to run on another thread
        // rather than before run() returns.
        assertTrue(hop.await(5, TimeUnit.SECONDS));

        int[] ran = {0};
        wh0 pending = new wh0(() -> ran[0]++);
        run(new xh0(w -> ObjectWrapper.unwrap(w) == pending), 5, pending);
        // A predicate that accepts the wrapped pending item leaves its runnable unrun.
        assertEquals(0, ran[0]);
        run(new xh0(w -> false), 5, pending);
        run(new xh0(w -> false), 5, pending);
        // Two dispatches with a rejecting predicate still run the same pending runnable only once.
        assertEquals(1, ran[0]);
        run(new xh0(w -> { throw new RemoteException(); }), 5, new wh0(() -> ran[0]++));
        // When the predicate throws RemoteException, the payload's runnable still runs, bringing
        // the count to 2.
        assertEquals(2, ran[0]);

        ClientEvent event = new ClientEvent();
        run(new aj1(got::add), 7, event);
        TrackingService service = new TrackingService();
        TrackingEvent tracked = new TrackingEvent();
        // Kind 9 throws IllegalStateException until initialize() has been called on the service;
        // after that the event lands in service.events.
        assertThrows(IllegalStateException.class, () -> run(new ServiceRunner(service), 9, tracked));
        service.initialize();
        run(new ServiceRunner(service), 9, tracked);
        Intent intent = new Intent("r");
        run(new IntentRelay(got::add), 42, intent);
        // Indexes 3 and 4 follow the billing result, the ClientTask and the LoadAdError added
        // earlier in this test.
        assertEquals(List.of(event, intent), got.subList(3, 5));
        assertEquals(List.of(tracked), service.events);

        PlayBillingThreadFactory factory = new PlayBillingThreadFactory();
        // The thread name counter starts at 1 and rises by one with each new thread from the same
        // factory.
        assertEquals("PlayBillingLibrary-1", factory.newThread(() -> {}).getName());
        assertEquals("PlayBillingLibrary-2", factory.newThread(() -> {}).getName());
    }

    @Test
    public void adapterInit() throws Exception {
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        // Both executors run work inline and only the timer is a real thread. The adapter factory
        // throws wj1 for the name "b"; for any other name it returns an initializer that records
        // format plus data "k" and then reports success.
        ay0 init = new ay0(ctx, Runnable::run, Runnable::run, timer, (name, json) -> {
            if (name.equals("b")) throw new wj1("none");
            return (c, callback, formats) -> {
                got.add(formats.get(0).format + formats.get(0).data.getString("k"));
                callback.onInitializationSucceeded();
            };
        });
        // The single-quoted JSON is accepted by org.json. Tracing it: adapter "a" sees format
        // "banner" with k = 1 and records "banner1", while creating "b" fails.
        run(new yx0(init), 6, "{'initializer_settings':{'config':{'a':{'data':[{'format':'banner','data':{'k':1}}]},'b':{}}}}");
        assertEquals(List.of("banner1"), got);
        assertTrue(init.statuses.get("a").ready());
        assertEquals("Failed to create Adapter.", init.statuses.get("b").description());
        // e completes with true even though adapter "b" failed.
        assertEquals(true, init.e.get(5, TimeUnit.SECONDS));

        ay0 bad = new ay0(ctx, Runnable::run, Runnable::run, timer, null);
        // "{" is malformed JSON: the error name is recorded in o.errors and in the first map of
        // l.b under "aair", and e fails with a JSONException as its cause.
        run(new yx0(bad), 6, "{");
        assertEquals(List.of("MalformedJson"), bad.o.errors);
        assertEquals("MalformedJson", bad.l.b.get(0).get("aair"));
        assertTrue(assertThrows(ExecutionException.class, bad.e::get).getCause() instanceof JSONException);
        // Shuts down the scheduled executor's thread so it does not outlive the test.
        timer.shutdown();
    }

    @Test
    public void playbackUpdate() {
        zj0 child = new zj0(1);
        el2 player = new el2(new gm2(new zj0(0), new zr2("p", -1), 0, 0));
        player.n.add(new dl2(null));
        // x is 2, and each update below carries c = 1; the new info is applied only on the second
        // update.
        player.x = 2;
        gm2 info = new gm2(new mm2(child), new zr2("q", -1), 500, 500);
        kl2 first = new kl2(info);
        first.c = 1;
        first.d = true;
        first.e = 3;
        // The first update sets z but leaves O unchanged.
        run(player, 8, first);
        assertTrue(player.z);
        assertNotSame(info, player.O);
        kl2 last = new kl2(info);
        last.c = 1;
        run(player, 8, last);
        // The second update carries no reason, yet reason 3 from the first update is reported,
        // together with position 500 from info, and z is cleared.
        assertSame(info, player.O);
        assertSame(child, player.n.get(0).b);
        assertTrue(player.positionDiscontinuity);
        assertEquals(3, player.discontinuityReason);
        assertEquals(500, player.discontinuityPositionUs);
        assertFalse(player.z);
    }

    @Test
    public void continuation() {
        Task<String> a = Tasks.forResult("a");
        ContinuationTask ok = new ContinuationTask(r -> Tasks.forResult(r + "!"));
        // The two-argument constructor applies the continuation to the finished task a, so "a"
        // becomes "a!".
        new DispatchTask(ok, a).run();
        assertEquals("a!", ok.getTask().getResult());
        ContinuationTask failed = new ContinuationTask(r -> { throw new RuntimeExecutionException(new IOException()); });
        new DispatchTask(failed, a).run();
        // A RuntimeExecutionException thrown by the continuation is unwrapped, so the task fails
        // with its IOException cause.
        assertTrue(failed.getTask().getException() instanceof IOException);
        ContinuationTask cancel = new ContinuationTask(r -> { throw new CancellationException(); });
        new DispatchTask(cancel, a).run();
        // Cancellation shows up only after the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(cancel.getTask().isCanceled());
        ContinuationTask empty = new ContinuationTask(r -> null);
        new DispatchTask(empty, a).run();
        // A continuation that returns null fails the task with this message instead of completing
        // it.
        assertEquals("Continuation returned null", empty.getTask().getException().getMessage());
    }
}
