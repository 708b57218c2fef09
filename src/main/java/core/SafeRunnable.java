/*
 * Wraps a job so that every exception and error thrown by runSafely is caught in run and logged
 * under the job's tag, instead of reaching the thread that runs it.
 */
package core;

import android.util.Log;

/** A Runnable whose work (runSafely) may fail without taking the app down: a failure is only logged. */
public abstract class SafeRunnable implements Runnable {
    /** Tells in the log which job failed. */
    public final int tag;

    public SafeRunnable(int tag) {
        this.tag = tag;
    }

    public abstract void runSafely();

    @Override
    public final void run() {
        try {
            runSafely();
        } catch (Throwable t) {
            Log.e("SafeRunnable", "job " + tag + " failed", t);
        }
    }
}
