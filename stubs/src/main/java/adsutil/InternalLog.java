// Stand-in for the ads SDK's internal logger: logException(message, throwable) logs a warning.
package adsutil;

import android.util.Log;

public final class InternalLog {
    private InternalLog() {
    }

    public static void logException(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
