// Stand-in for an ads SDK merged runnable (kind 1: the completion step of adapter initialisation): reports the
// initialisation event as successful and settles the initializer's future.
package adsutil;

import com.google.android.gms.internal.ads.ay0;
import com.google.android.gms.internal.ads.cm1;

public final class IndexedRunnable implements Runnable {
    private final ay0 initializer;
    private final int kind;
    private final cm1 event;

    public IndexedRunnable(ay0 initializer, int kind, cm1 event) {
        this.initializer = initializer;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        event.d(true);
        initializer.p.b(event.o());
        initializer.e.set(true);
    }
}
