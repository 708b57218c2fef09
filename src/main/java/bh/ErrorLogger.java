package bh;

import android.util.Log;

/** Logs a failed preference read; the caller then counts the user as not pro. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log() {
        Log.w("ErrorLogger", "reading the preferences failed", new Throwable());
    }
}
