// Stand-in for the ads SDK's AdLoadCallback: told how an ad load ended; each outcome does nothing
// unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The load gave this ad. */
    public void J(Object ad) {
    }
}
