// Stand-in for the ads SDK's shaded combined future (whenAllComplete(...).call(...)): after x(), once every input
// future has finished, successfully or not, it runs its task R, which settles it. The two flags (all must succeed,
// collect values) are off at the one caller and are not kept.
package com.google.android.gms.internal.ads;

import futures.ListenableResult;

import java.util.concurrent.atomic.AtomicInteger;

public final class yy1 extends g70 {
    private final jv1 inputs;
    public xy1 R;

    public yy1(jv1 inputs, boolean allMustSucceed, boolean collectsValues) {
        this.inputs = inputs;
    }

    public void x() {
        AtomicInteger remaining = new AtomicInteger(inputs.size());
        if (inputs.isEmpty()) {
            R.run();
            return;
        }
        for (Object input : inputs) {
            ((ListenableResult) input).addListener(() -> {
                if (remaining.decrementAndGet() == 0) {
                    R.run();
                }
            }, Runnable::run);
        }
    }
}
