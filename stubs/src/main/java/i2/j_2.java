// Stand-in for WorkManager's Logger (WorkManager is not on the class path): one shared logger that
// writes debug lines to android.util.Log under "WM-" tags.
package i2;

import android.util.Log;

public final class j_2 {
    private static final j_2 INSTANCE = new j_2();

    public static j_2 c() {
        return INSTANCE;
    }

    /**
     * Long names are not shortened here, unlike WorkManager, which trims them to fit log tag
     * limits.
     */
    public static String e(String name) {
        return "WM-" + name;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
