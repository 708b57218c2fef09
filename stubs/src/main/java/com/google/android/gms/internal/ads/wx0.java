// Stand-in for the ads SDK's per-adapter timeout listener (DispatchTask kind 6): runs when the adapter's timeout
// future finishes; if the adapter has not answered by then, it is recorded as timed out and its future finished.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

public final class wx0 implements Runnable {
    private final long startMillis;
    private final g70 settable;
    private final ay0 initializer;
    private final cm1 event;
    private final Object lock;
    private final String adapterName;

    public wx0(long startMillis, g70 settable, ay0 initializer, cm1 event, Object lock, String adapterName) {
        this.startMillis = startMillis;
        this.settable = settable;
        this.initializer = initializer;
        this.event = event;
        this.lock = lock;
        this.adapterName = adapterName;
    }

    @Override
    public void run() {
        synchronized (lock) {
            if (settable.isDone()) {
                return;
            }
            initializer.d(adapterName, (int) (SystemClock.elapsedRealtime() - startMillis), "Timeout.", false);
            event.d(false);
            initializer.p.b(event.o());
            settable.set(false);
        }
    }
}
