// Stand-in for the ads SDK's client-side (CUI) timing event: f() starts it; it keeps an adapter tag (C), a failure
// (c) and the outcome (d); o() returns all of it, with the time since the start, as a map.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public final class cm1 {
    private final mm1 name;
    private long startMillis;
    private String adapterName;
    private Throwable failure;
    private boolean success;

    public cm1(mm1 name) {
        this.name = name;
    }

    public void f() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void C(String adapterName) {
        this.adapterName = adapterName;
    }

    public void c(Throwable failure) {
        this.failure = failure;
    }

    public void d(boolean success) {
        this.success = success;
    }

    public Map<String, Object> o() {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("name", name);
        event.put("adapter", adapterName);
        event.put("success", success);
        event.put("failure", failure);
        event.put("durationMillis", SystemClock.elapsedRealtime() - startMillis);
        return event;
    }
}
