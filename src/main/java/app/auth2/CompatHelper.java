/*
 * Thin static wrappers over three Android framework calls: process exit history, per-type insets
 * on a WindowInsets.Builder, and the light navigation bar appearance. Each one passes its
 * arguments straight through.
 */
package app.auth2;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

public final class CompatHelper {
  public static List getProcessExitReasons(ActivityManager am) {
    // A null package, pid 0 and maxNum 0 request exit reasons for the caller's own package, with
    // no pid filter and no count limit.
    return am.getHistoricalProcessExitReasons(null, 0, 0);
  }

  public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets value) {
    builder.setInsets(typeMask, value);
  }

  public static void setLightNavigationBars(WindowInsetsController controller) {
    // Passing the same flag as both value and mask turns on light navigation bars and leaves the
    // other appearance bits unchanged.
    controller.setSystemBarsAppearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
