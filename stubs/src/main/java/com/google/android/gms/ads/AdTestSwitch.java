// Stand-in part of the ads SDK: there is no ad server here, so every ad load (rewarded, native,
// banner, app-open) fails with a no-fill error. A test's own fillNextLoad() call makes the next
// load succeed with a blank ad instead.
package com.google.android.gms.ads;

public final class AdTestSwitch {
    private static boolean fillNext;

    private AdTestSwitch() {
    }

    /** Makes the next ad load of any kind succeed with a blank ad. */
    public static synchronized void fillNextLoad() {
        fillNext = true;
    }

    /** Called by each load: true (once) when a test asked for a fill. */
    public static synchronized boolean takeFill() {
        boolean fill = fillNext;
        fillNext = false;
        return fill;
    }
}
