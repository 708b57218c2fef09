// Stand-in for an ads SDK internal helper (API 24+): sets a progress bar's progress with
// animation.
package com.google.android.gms.internal.ads;

import android.widget.ProgressBar;

public final class dg_2 {
    private dg_2() {
    }

    public static void l(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress, true);
    }
}
