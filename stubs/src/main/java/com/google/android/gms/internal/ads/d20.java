// Stand-in for the ads SDK's internal crash reporter: writes each report to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class d20 {
    private static d20 instance;

    private d20() {
    }

    public static synchronized d20 a(Context context) {
        if (instance == null) {
            instance = new d20();
        }
        return instance;
    }

    /** Reports an exception caught at the named place. */
    public void b(String tag, Throwable exception) {
        Log.e("Ads", "Exception at " + tag, exception);
    }
}
