// Stand-in for the ads SDK's adapter start task (DispatchTask kind 6): hands the adapter the initializer's context,
// the callback and the configurations read from the config.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class xx0 implements Runnable {
    private final ay0 initializer;
    private final zx0 callback;
    private final ik1 adapter;
    private final List<jw> configurations;

    public xx0(ay0 initializer, String adapterName, zx0 callback, ik1 adapter, List<jw> configurations) {
        this.initializer = initializer;
        this.callback = callback;
        this.adapter = adapter;
        this.configurations = configurations;
    }

    @Override
    public void run() {
        adapter.a(initializer.f, callback, configurations);
    }
}
