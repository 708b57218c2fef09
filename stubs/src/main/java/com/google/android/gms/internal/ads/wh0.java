// Stand-in for the ads SDK's pending runnable (DispatchTask kind 5): C holds the pending work; whoever takes it from the
// slot first runs it, so it runs at most once.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class wh0 implements Runnable {
    public final AtomicReference<Runnable> C;

    public wh0(Runnable pending) {
        this.C = new AtomicReference<>(pending);
    }

    @Override
    public void run() {
        Runnable pending = C.getAndSet(null);
        if (pending != null) {
            pending.run();
        }
    }
}
