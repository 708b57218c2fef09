// Stand-in for the ads SDK's shaded listening decorator of a ScheduledExecutorService: hands every
// task to the wrapped service (only its plain executor calls are used here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Lacks schedule(), unlike Guava's scheduled decorator.
 */
public final class sz1 extends pz1 {
    public sz1(ScheduledExecutorService delegate) {
        super(delegate);
    }
}
