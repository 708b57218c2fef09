/*
 * Converts dp to whole pixels using the system display density, rounding: 16 dp at density 2.75
 * gives 44.
 */
package util;

import android.content.res.Resources;

/** Size conversions. */
public final class Dimens {

    private Dimens() {
    }

    /** dp to whole pixels at the screen's density. */
    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
