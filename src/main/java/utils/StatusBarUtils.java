/*
 * Makes the status bar transparent and lets the window lay out under it, then pads the root down
 * by the bar's height, which it reads from the platform dimen through the application context.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import core.AppExecutors;

/** Lays screens out under a transparent status bar. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Status-bar height in px, 0 where the system gives none. */
    public static int getStatusBarHeight() {
        Resources resources = AppExecutors.appContext.getResources();
        // getIdentifier returns 0 when the platform has no such resource, hence the fallback.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Pads the bar by the status-bar height so that its content sits below the status bar. */
    public static void applyTopInset(View bar) {
        // Adds to the existing top padding, so each call moves the content down by another bar
        // height; call it once per view.
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + getStatusBarHeight(),
                bar.getPaddingRight(), bar.getPaddingBottom());
    }

    /** Draws the screen of this root under a transparent status bar, content kept clear of it. */
    public static void transparent(View root) {
        Context context = root.getContext();
        Activity activity = AppExecutors.findActivity(context);
        // If no Activity is found from the view's context, the window stays as it is, yet the
        // padding is still added.
        if (activity != null) {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        applyTopInset(root);
    }
}
