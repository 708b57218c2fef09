// Stand-in for the ads SDK's internal log helper: writes to the Android log under the tag "Ads".
package o6;

import android.util.Log;

public final class k_2 {
    private k_2() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void h(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
