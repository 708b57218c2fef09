// Stand-in for the ads SDK's per-adapter initialisation callback (DispatchTask kind 6). The first answer for the
// adapter (success, or C with a failure message) records its status and latency, reports its event and finishes
// its future; an answer after the timeout listener (wx0) has finished it is dropped.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.os.SystemClock;

public final class zx0 {
    private final long startMillis;
    private final g70 settable;
    private final ay0 initializer;
    private final cm1 event;
    private final Object lock;
    private final String adapterName;

    public zx0(long startMillis, g70 settable, ay0 initializer, cm1 event, Object lock, String adapterName) {
        this.startMillis = startMillis;
        this.settable = settable;
        this.initializer = initializer;
        this.event = event;
        this.lock = lock;
        this.adapterName = adapterName;
    }

    public void onInitializationSucceeded() {
        finish(true, "");
    }

    public void C(String message) throws RemoteException {
        finish(false, message);
    }

    private void finish(boolean ready, String description) {
        synchronized (lock) {
            if (settable.isDone()) {
                return;
            }
            initializer.d(adapterName, (int) (SystemClock.elapsedRealtime() - startMillis), description, ready);
            event.d(ready);
            initializer.p.b(event.o());
            settable.set(ready);
        }
    }
}
