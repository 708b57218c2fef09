/*
 * Static helper with no instances. It sets a window's cutout mode on its layout params.
 */
package display;

import android.view.WindowManager;

import androidx.annotation.RequiresApi;

/** Display-cutout settings of a window (API 28+). */
public final class DisplayCutoutHelper {

    private DisplayCutoutHelper() {
    }

    /** Lets the window draw into the cutout area along the short screen edges. */
    @RequiresApi(28)
    public static void enableShortEdges(WindowManager.LayoutParams attributes) {
        // This field exists only from API 28, so callers must check the SDK level. The change
        // takes effect once the params are applied to the window.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
