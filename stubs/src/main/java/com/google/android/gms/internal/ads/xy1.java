// Stand-in for the ads SDK's combined-future task: runs its task on its executor, then settles the combined future
// (with null, or with the task's failure).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class xy1 implements Runnable {
    private final yy1 combined;
    private final Runnable task;
    private final Executor executor;

    public xy1(yy1 combined, Runnable task, Executor executor) {
        this.combined = combined;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.execute(() -> {
            try {
                task.run();
                combined.set(null);
            } catch (RuntimeException e) {
                combined.b(e);
            }
        });
    }
}
