// Stand-in for the ads SDK's executor holder: e is a background executor (one daemon worker thread).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d70 {
    public static final Executor e = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private d70() {
    }
}
