// Stand-in for an ads SDK merged runnable (kind 5 with a ce0 target, from DispatchTask kind 4): runs the runnable.
package com.google.android.gms.internal.ads;

public final class n0_2 implements Runnable {
    private final ce0 target;
    private final int kind;
    private final Runnable runnable;

    public n0_2(ce0 target, int kind, Runnable runnable) {
        this.target = target;
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
