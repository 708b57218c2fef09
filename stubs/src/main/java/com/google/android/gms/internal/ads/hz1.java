// Stand-in for the ads SDK's shaded Futures helper: t() = withTimeout, a future that takes the input's outcome, or
// fails with TimeoutException when the input has not finished within the time given.
package com.google.android.gms.internal.ads;

import futures.ListenableResult;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class hz1 {
    private hz1() {
    }

    public static ListenableResult t(ListenableResult input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        g70 result = new g70();
        // On timeout only the result fails; Guava's Futures.withTimeout would also cancel the
        // input, which here keeps running.
        ScheduledFuture<?> timer = scheduler.schedule(() -> result.b(new TimeoutException("Timed out")), timeout, unit);
        input.addListener(() -> {
            timer.cancel(false);
            try {
                result.set(input.get());
            } catch (ExecutionException e) {
                result.b(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                result.cancel(false);
            }
        }, Runnable::run);
        return result;
    }
}
