/*
 * Holds the wall-clock start of a session in epoch milliseconds, 0 until start is called.
 */
package utils;

import android.util.Log;

/** Records when the current usage session started. */
public final class SessionTracker {
    public long startTime;

    public void start() {
        startTime = System.currentTimeMillis();
        Log.i("SessionTracker", "session started at " + startTime);
    }
}
