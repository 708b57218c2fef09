// Stand-in for the ads SDK's mediation adapter initializer (DispatchTask kind 6). It holds what initialisation uses:
// context f; executors i (completion and timeout listeners) and j (adapter start); scheduler k (adapter timeouts);
// adapter creator h; status tracker l; status log o; future e (settles when initialisation ends or fails); event
// reporter p; and, through d(), the last status of each adapter.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ay0 {
    public final Context f;
    public final Executor i;
    public final Executor j;
    public final ScheduledExecutorService k;
    public final AdapterCreator h;
    public final fx0 l = new fx0();
    public final StatusLog o = new StatusLog();
    public final g70 e = new g70();
    public final km1 p = new km1();
    public final Map<String, AdapterStatus> statuses = Collections.synchronizedMap(new LinkedHashMap<>());

    public ay0(Context f, Executor i, Executor j, ScheduledExecutorService k, AdapterCreator h) {
        this.f = f;
        this.i = i;
        this.j = j;
        this.k = k;
        this.h = h;
    }

    /** Records an adapter's status: its latency, a description and whether it is ready. */
    public void d(String adapterName, int latencyMillis, String description, boolean ready) {
        statuses.put(adapterName, new AdapterStatus(latencyMillis, description, ready));
    }

    public record AdapterStatus(int latencyMillis, String description, boolean ready) {
    }

    /** Creates the adapter of a name; there are no mediation adapters in this app, so it is given by whoever builds this. */
    public interface AdapterCreator {
        ik1 b(String adapterName, JSONObject settings) throws wj1;
    }

    /** Keeps the names of adapters whose start was logged (z) and the logged errors (h). */
    public static final class StatusLog {
        public final List<String> started = Collections.synchronizedList(new ArrayList<>());
        public final List<String> errors = Collections.synchronizedList(new ArrayList<>());

        public void z(String adapterName) {
            started.add(adapterName);
        }

        public void h(String error) {
            errors.add(error);
        }
    }
}
