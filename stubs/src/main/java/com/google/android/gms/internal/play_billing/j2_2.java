// Stand-in for Play Billing's internal logger: f(tag, message) logs a warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class j2_2 {
    private j2_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
