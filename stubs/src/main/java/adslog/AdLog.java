// Stand-in for the ads SDK's client logger: error(message, throwable) logs an error.
package adslog;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
