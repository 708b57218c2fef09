/*
 * Packs a deferred action into a Runnable: a constructor stores an integer kind, a target and a
 * payload, and run() switches on the kind, casts target and payload to the types that branch
 * expects, and performs one action. The actions include delivering a billing result, writing a
 * length-prefixed byte array to a stream, parsing adapter settings from JSON and starting each
 * adapter, applying a player update, and chaining a continuation onto a task's result. Every kind
 * not matched by a case falls to the default branch, which treats the target as an IntentRelay.
 * Callers must pair each kind with a target and payload of the matching types, since a mismatch
 * throws ClassCastException only when run() executes.
 */
package app.billing.dispatch;

import adsclient.ClientEvent;
import k6.q_2;
import adsclient.ClientTask;
import adsclient.CuiEvents;

import adslog.AdLog;

import adsservices.AdServices;

import adsutil.IndexedRunnable;
import adsutil.InternalLog;
import adsutil.PreviewManager;
import adsutil.PreviewRequest;

import adview.AdLoadRequest;
import adview.BannerView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.aj1;
import com.google.android.gms.internal.ads.ay0;
import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.cm1;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.d70;
import com.google.android.gms.internal.ads.dl2;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.el2;
import com.google.android.gms.internal.ads.fx0;
import com.google.android.gms.internal.ads.g70;
import com.google.android.gms.internal.ads.gm2;
import com.google.android.gms.internal.ads.hz1;
import com.google.android.gms.internal.ads.ik1;
import com.google.android.gms.internal.ads.jv1;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.kl2;
import com.google.android.gms.internal.ads.km1;
import com.google.android.gms.internal.ads.mm1;
import com.google.android.gms.internal.ads.mm2;
import com.google.android.gms.internal.ads.no;
import com.google.android.gms.internal.ads.nz1;
import com.google.android.gms.internal.ads.wh0;
import com.google.android.gms.internal.ads.wj1;
import com.google.android.gms.internal.ads.wx0;
import com.google.android.gms.internal.ads.xh0;
import com.google.android.gms.internal.ads.xx0;
import com.google.android.gms.internal.ads.xy1;
import com.google.android.gms.internal.ads.yo;
import com.google.android.gms.internal.ads.yx0;
import com.google.android.gms.internal.ads.yy1;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.gms.internal.ads.zr2;
import com.google.android.gms.internal.ads.zx0;
import com.google.android.gms.internal.play_billing.j2_2;

import common.IntentRelay;

import futures.ListenableResult;

import com.google.android.gms.common.util.IOUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.ContinuationTask;
import com.google.android.gms.tasks.RuntimeExecutionException;
import tasks.ExecutorHolder;
import tasks.InlineExecutor;
import com.google.android.gms.tasks.Task;

import tracking.ServiceRunner;
import tracking.TrackingEvent;
import tracking.TrackingService;

import com.google.android.gms.dynamic.ObjectWrapper;

// Runs one of several deferred actions, selected by kind, on its target and payload.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken in run(); fixed at construction, and always 10 when the
     * two-argument task constructor is used.
     */
    public final int kind;
    /**
     * Second operand of the action, cast in run() to a type that depends on kind, such as a
     * billing result, a byte array, a Runnable or a ContinuationTask.
     */
    public final Object payload;
    /**
     * Object the action is applied to, cast in run() to a type that depends on kind.
     */
    public final Object target;

    /**
     * Builds a kind-10 task: when run, it feeds the source task's result into the continuation
     * held by the given ContinuationTask and settles that task from the outcome.
     */
    public DispatchTask(ContinuationTask task, Task source) {
        this.kind = 10;
        this.payload = task;
        this.target = source;
    }

    /**
     * Argument order is target, kind, payload, which differs from the field order, so callers must
     * place the kind in the middle.
     */
    public DispatchTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppSettings settings = (AppSettings) target;
                com.android.billingclient.api.a_2 billingResult = (com.android.billingclient.api.a_2) payload;
                // The billing result is delivered, with a null second argument, only when a
                // listener is registered; otherwise the result is dropped and only a log line
                // records it.
                if (settings.broadcastManager.listener != null) {
                    settings.broadcastManager.listener.onResult(billingResult, null);
                    return;
                } else {
                    j2_2.f("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            }
            case 1: {
                PreviewRequest request = (PreviewRequest) target;
                Executor executor = (nz1) payload;
                // Throws NullPointerException here if the request is null, before any service is
                // touched.
                request.getClass();
                AdServices services = AdServices.instance;
                PreviewManager manager = services.previewManager;
                String key = request.key;
                String token = request.token;
                Context context = request.context;
                // If the preview is not active for this context, key and token, it is started and
                // nothing is queued; only an already active preview gets a ClientTask of kind 3
                // sent to the executor.
                if (!manager.isActive(context, key, token)) {
                    PreviewManager retryManager = AdServices.instance.previewManager;
                    String retryKey = request.key;
                    String retryToken = request.token;
                    retryManager.start(context, retryKey, retryToken);
                    return;
                }
                executor.execute(new ClientTask(3, request));
                return;
            }
            case 2: {
                BannerView adView = (BannerView) target;
                AdLoadRequest loadRequest = (AdLoadRequest) payload;
                // A load rejected with IllegalStateException is reported instead of thrown, so
                // run() returns normally either way.
                try {
                    adView.delegate.loadAd(loadRequest.requestData);
                } catch (IllegalStateException e) {
                    d20.a(adView.getContext()).b("BaseAdView.loadAd", e);
                }
                return;
            }
            case 3: {
                OutputStream outputStream = (OutputStream) target;
                byte[] bytes = (byte[]) payload;
                DataOutputStream dataOutputStream = null;
                try {
                    // Writes a 4-byte big-endian length and then the bytes, so a reader knows how
                    // many bytes follow; for example a 300-byte array goes out as 00 00 01 2C
                    // followed by the 300 bytes.
                    dataOutputStream = new DataOutputStream(outputStream);
                    dataOutputStream.writeInt(bytes.length);
                    dataOutputStream.write(bytes);
                } catch (IOException e) {
                    AdLog.error("Error transporting the ad response", e);
                    AdServices.instance.exceptionReporter.report("LargeParcelTeleporter.pipeData.1", e);
                } finally {
                    // Whichever stream exists is closed on every path; closing the
                    // DataOutputStream also closes the stream it wraps, and if the wrapper was
                    // never created the raw stream is closed directly.
                    if (dataOutputStream == null) {
                        IOUtils.closeQuietly(outputStream);
                    } else {
                        IOUtils.closeQuietly(dataOutputStream);
                    }
                }
                return;
            }
            case 4:
                // Does no work on this thread: it queues a new task built from the target, the
                // number 5 and the runnable on the executor held in d70.e.
                d70.e.execute(new com.google.android.gms.internal.ads.n0_2((ce0) target, 5, (Runnable) payload));
                return;
            case 5: {
                xh0 bridge = (xh0) target;
                Runnable runnable = (Runnable) payload;
                // Throws NullPointerException here if the target is null.
                bridge.getClass();
                try {
                    // When the remote call returns false, the runnable stored in the wrapper's C
                    // field is taken out and run on this thread; getAndSet(null) empties the field
                    // so that stored runnable is run at most once through it.
                    if (!bridge.j.q0(ObjectWrapper.wrap(runnable))) {
                        Runnable pending = (Runnable) ((wh0) runnable).C.getAndSet(null);
                        if (pending != null) {
                            pending.run();
                        }
                    }
                    return;
                } catch (RemoteException e) {
                    // A RemoteException takes the same local fallback, so the stored runnable
                    // still runs when the remote call fails.
                    Runnable pending = (Runnable) ((wh0) runnable).C.getAndSet(null);
                    if (pending != null) {
                        pending.run();
                        return;
                    }
                    return;
                }
            }
            case 6: {
                ay0 initializer = ((yx0) target).C;
                String response = (String) payload;
                // This event covers the whole initialization; it is either completed as failed in
                // the malformed-response branch or handed to the completion runnable built after
                // the adapter loop.
                cm1 initEvent = CuiEvents.createEvent(initializer.f, mm1.CUI_NAME_SDKINIT_ADAPTERINIT);
                initEvent.f();
                try {
                    ArrayList futures = new ArrayList();
                    // The response must contain initializer_settings.config, an object keyed by
                    // adapter name; a missing level throws JSONException, which leads to the
                    // malformed-response branch.
                    JSONObject config = new JSONObject(response).getJSONObject("initializer_settings")
                            .getJSONObject("config");
                    Iterator<String> keys = config.keys();
                    while (keys.hasNext()) {
                        String adapterName = keys.next();
                        cm1 adapterEvent = CuiEvents.createEvent(initializer.f, mm1.CUI_NAME_SDKINIT_ADAPTERINIT);
                        adapterEvent.f();
                        adapterEvent.C(adapterName);
                        // The lock, the settable future and the start time taken below are given
                        // to both the timeout listener and the callback built for this adapter.
                        Object lock = new Object();
                        g70 settable = new g70();
                        // Bounds the settable future with a time limit in seconds read from a
                        // config flag, scheduled on initializer.k; the resulting future is the one
                        // collected for the combined completion.
                        ListenableResult timeout = hz1.t(settable, (Long) q_2.d.c.a(yo.D1), TimeUnit.SECONDS, initializer.k);
                        initializer.l.b(adapterName);
                        initializer.o.z(adapterName);
                        AdServices.instance.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        timeout.addListener(new wx0(elapsedRealtime, settable, initializer, adapterEvent, lock, adapterName), initializer.i);
                        futures.add(timeout);
                        zx0 callback = new zx0(elapsedRealtime, settable, initializer, adapterEvent, lock, adapterName);
                        JSONObject adapterConfig = config.optJSONObject(adapterName);
                        ArrayList formats = new ArrayList();
                        // Each entry of the adapter's data array becomes a format string and a
                        // Bundle of string values; for example {"format":"banner","data":{"a":1}}
                        // yields format banner with a mapped to "1", and a missing format yields
                        // "".
                        if (adapterConfig != null) {
                            // A malformed data array stops format collection but keeps entries
                            // already added, and the adapter is still created below.
                            try {
                                JSONArray entries = adapterConfig.getJSONArray("data");
                                int index = 0;
                                while (index < entries.length()) {
                                    JSONObject entry = entries.getJSONObject(index);
                                    String format = entry.optString("format", "");
                                    JSONObject data = entry.optJSONObject("data");
                                    Bundle bundle = new Bundle();
                                    if (data != null) {
                                        Iterator<String> dataKeys = data.keys();
                                        while (dataKeys.hasNext()) {
                                            String dataKey = dataKeys.next();
                                            bundle.putString(dataKey, data.optString(dataKey, ""));
                                        }
                                    }
                                    formats.add(new jw(format, bundle));
                                    index++;
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                        // The adapter's status is recorded before creation is attempted.
                        initializer.d(adapterName, 0, "", false);
                        try {
                            // A creation failure is passed to the callback as a failure message
                            // instead of leaving the loop, so the remaining adapters are still
                            // processed.
                            ik1 adapter = initializer.h.b(adapterName, new JSONObject());
                            initializer.j.execute(new xx0(initializer, adapterName, callback, adapter, formats));
                        } catch (wj1 creationFailure) {
                            try {
                                callback.C("Failed to create Adapter.");
                            } catch (RemoteException e) {
                                AdLog.error("", e);
                            }
                        }
                    }
                    // After the loop, all per-adapter timeout futures are combined, and once the
                    // combination finishes the completion runnable receives the overall event on
                    // initializer.i.
                    jv1 allFutures = jv1.B(futures);
                    IndexedRunnable onComplete = new IndexedRunnable(initializer, 1, initEvent);
                    Executor executor = initializer.i;
                    yy1 combined = new yy1(allFutures, false, false);
                    combined.R = new xy1(combined, onComplete, executor);
                    combined.x();
                    return;
                } catch (JSONException e) {
                    // A malformed response is recorded in the logs, the status tracker,
                    // initializer.e and the exception reporter, and the overall event is reported
                    // as failed.
                    InternalLog.logException("Malformed CLD response", e);
                    initializer.o.h("MalformedJson");
                    fx0 statusTracker = initializer.l;
                    // The status event is built and appended under the tracker's lock, and only
                    // when the O1 flag is on.
                    synchronized (statusTracker) {
                        no flag = yo.O1;
                        if (((Boolean) q_2.d.c.a(flag)).booleanValue()) {
                            HashMap event = statusTracker.e();
                            event.put("action", "aaia");
                            event.put("aair", "MalformedJson");
                            statusTracker.b.add(event);
                        }
                    }
                    initializer.e.b(e);
                    AdServices.instance.exceptionReporter.report("AdapterInitializer.updateAdapterStatus", e);
                    km1 reporter = initializer.p;
                    initEvent.c(e);
                    initEvent.d(false);
                    reporter.b(initEvent.o());
                    return;
                }
            }
            case 7:
                ((aj1) target).G.d.V((ClientEvent) payload);
                return;
            case 8: {
                el2 player = (el2) target;
                kl2 update = (kl2) payload;
                // Subtracts the operations this update covers from the pending count; the update
                // is applied only when the count reaches zero, so for example a count of 2 with c
                // of 1 leaves 1 and only the flags below are stored, and the next update with c of
                // 1 applies.
                int pendingOperations = player.x - update.c;
                player.x = pendingOperations;
                boolean discontinuity = true;
                // A flagged value from any update in the batch is kept in y, and z stays true
                // until the final update of the batch uses it.
                if (update.d) {
                    player.y = update.e;
                    player.z = true;
                }
                if (update.f) {
                    player.A = update.g;
                }
                if (pendingOperations == 0) {
                    zj0 timeline = update.b.a;
                    // Moving from a non-empty to an empty timeline resets P to -1 and Q to 0.
                    if (!player.O.a.o() && timeline.o()) {
                        player.P = -1;
                        player.Q = 0;
                    }
                    if (!timeline.o()) {
                        List timelines = Arrays.asList(((mm2) timeline).h);
                        // The check compares the number of child timelines with the size of n
                        // before each child is copied, in order, into the matching entry.
                        dp.H(timelines.size() == player.n.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((dl2) player.n.get(index)).b = (zj0) timelines.get(index);
                        }
                    }
                    // -9223372036854775807L marks an unset position
                    long positionUs;
                    // Nothing is reported as a discontinuity unless z was set; a flagged one is
                    // dropped when the period id and position match the current ones.
                    if (player.z) {
                        if (update.b.b.equals(player.O.b) && update.b.d == player.O.q) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // For an empty timeline, or when update.b.b.b() is true, the position
                            // is taken as is; otherwise it is taken from the same field after
                            // timeline.n fills player.m.
                            if (timeline.o() || update.b.b.b()) {
                                positionUs = update.b.d;
                            } else {
                                gm2 playbackInfo = update.b;
                                zr2 periodId = playbackInfo.b;
                                positionUs = playbackInfo.d;
                                timeline.n(periodId.a, player.m);
                            }
                        } else {
                            positionUs = -9223372036854775807L;
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                        discontinuity = false;
                    }
                    // Cleared so the next batch starts with no pending flag.
                    player.z = false;
                    player.C(update.b, 1, player.A, discontinuity, player.y, positionUs, -1);
                    return;
                }
                return;
            }
            case 9: {
                ServiceRunner runner = (ServiceRunner) target;
                TrackingEvent event = (TrackingEvent) payload;
                TrackingService service = runner.service;
                // The service must pass its initialization check before the event is handled.
                service.checkInitialized();
                service.handleEvent(event);
                return;
            }
            case 10: {
                Task next;
                try {
                    // getResult rethrows a failure of the source task as
                    // RuntimeExecutionException; a CancellationException cancels the continuation
                    // task and any other exception fails it unchanged.
                    next = ((ContinuationTask) payload).continuation.then(((Task) target).getResult());
                } catch (RuntimeExecutionException failure) {
                    // Unwraps RuntimeExecutionException so the continuation task fails with the original
                    // exception. A cause that is not an Exception, or no cause, keeps the wrapper.
                    if (failure.getCause() instanceof Exception) {
                        ((ContinuationTask) payload).setException((Exception) failure.getCause());
                    } else {
                        ((ContinuationTask) payload).setException(failure);
                    }
                    return;
                } catch (CancellationException e) {
                    ((ContinuationTask) payload).cancel();
                    return;
                } catch (Exception e) {
                    ((ContinuationTask) payload).setException(e);
                    return;
                }
                // A continuation must return a task; a null one fails the continuation task
                // instead of being chained.
                if (next == null) {
                    ((ContinuationTask) payload).setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The continuation task listens for success, failure and cancellation of the
                // returned task through the shared InlineExecutor, so it settles with whichever
                // outcome that task reaches.
                InlineExecutor executor = ExecutorHolder.inline;
                ContinuationTask task = (ContinuationTask) payload;
                next.addOnSuccessListener(executor, task);
                next.addOnFailureListener(executor, (ContinuationTask) payload);
                next.addOnCanceledListener(executor, (ContinuationTask) payload);
                return;
            }
            default: {
                // Every kind other than 0 to 10, including negative values, arrives here and hands
                // the intent to the relay's handler.
                IntentRelay relay = (IntentRelay) target;
                Intent intent = (Intent) payload;
                relay.handler.handle(intent);
                return;
            }
        }
    }
}
